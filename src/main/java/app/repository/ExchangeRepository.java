package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import ua.com.wl.dlp.domain.Result;

/**
 * Currency conversion between two numeric types; setRegionId scopes later calls.
 */
public interface ExchangeRepository {
    void setRegionId(Integer regionId);
    Object convertAmount(int sourceType, int targetType, Float amount, Continuation<? super Result<Unit>> continuation);
    Object previewConversion(int sourceType, int targetType, Float amount, Continuation<? super Result<Unit>> continuation);

    /**
     * Returns a flow of rates for the given source and target pair.
     */
    FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 observeRate(int sourceType, int targetType);
}

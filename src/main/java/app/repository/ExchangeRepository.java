/*
 * Declares currency exchange operations between a source type id and a target type id, with a
 * nullable Float amount. It also offers a region setter and a Flow of rates as Cart values.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.shop.model.Cart;
import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;

public interface ExchangeRepository {
    void setRegionId(Integer regionId);
    Object convertAmount(int sourceType, int targetType, Float amount, Continuation<? super Result<Unit>> continuation);
    Object previewConversion(int sourceType, int targetType, Float amount, Continuation<? super Result<Unit>> continuation);

    Flow<Cart> observeRate(int sourceType, int targetType);
}

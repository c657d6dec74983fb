/*
 * Bridges a flow of paging data to the rubric offers fragment by handing every collected value,
 * together with its continuation, to a Kotlin helper.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import androidx.paging.PagingData;
import app.offer.Offer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each emission, a page of the rubric's offers, is submitted to the fragment's list.
 */
public final class RubricFlowCollector<T> implements FlowCollector {

    private final RubricOffersFragment fragment;

    public RubricFlowCollector(RubricOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object emit(Object value, Continuation continuation) {
        // The cast is unchecked, so the value must already be PagingData of Offer. Whatever the
        // helper returns, including a suspension, goes back unchanged to the emitting flow.
        return RubricOffersFragmentObserveViewModelPagingKt.observeViewModelPaging1(fragment, (PagingData<Offer>) value, continuation);
    }
}

/*
 * Implements the coroutine FlowCollector interface for offer search, with one emit method that
 * receives each value and its continuation.
 */
package ua.com.wl.presentation.screens.offers.search;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SearchOffersFlowCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw null;
    }
}

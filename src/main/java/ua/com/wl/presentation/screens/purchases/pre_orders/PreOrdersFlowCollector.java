/*
 * Implements the coroutine FlowCollector interface without type arguments, so emit receives values
 * and the continuation as Object.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreOrdersFlowCollector<T> implements FlowCollector {
    @Override
    public Object emit(
            final Object value,
            final Continuation continuation
    ) {
        throw null;
    }
}

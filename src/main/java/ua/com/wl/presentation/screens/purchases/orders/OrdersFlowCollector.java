/*
 * Implements the coroutine FlowCollector interface without type arguments, so emit takes each
 * value and its continuation as plain Object types.
 */
package ua.com.wl.presentation.screens.purchases.orders;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class OrdersFlowCollector<T> implements FlowCollector {
    @Override
    public Object emit(
        final Object value,
        final Continuation continuation
    ) {
        throw null;
    }
}

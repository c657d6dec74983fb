/*
 * Implements the raw Kotlin FlowCollector interface and takes each emitted value and its
 * continuation as plain Objects.
 */
package ua.com.wl.presentation.screens.bookings;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BookingsFlowCollector<T> implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw null;
    }
}

package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Events go through one shared flow built with zero replay and zero extra buffer, so a late
 * collector never sees earlier events.
 */
class SharedEventPublisher<E> : EventPublisher<E> {

    /**
     * With no buffer, an emit suspends until every current collector has taken the event.
     */
    override val events = MutableSharedFlow<E>(0, 0)

    // Hands the shared flow to the collector; returns only when the collecting coroutine is
    // cancelled.
    override suspend fun publish(collector: FlowCollector<E>) {
        events.collect(collector)
    }

    suspend fun emit(event: E) {
        events.emit(event)
    }
}

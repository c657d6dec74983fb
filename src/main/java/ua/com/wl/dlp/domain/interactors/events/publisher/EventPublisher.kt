package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Publishers hand their event flow to a session collector; publish suspends while the collector
 * takes the events.
 */
interface EventPublisher<E> {
    suspend fun publish(collector: FlowCollector<E>)

    val events: SharedFlow<E>
}

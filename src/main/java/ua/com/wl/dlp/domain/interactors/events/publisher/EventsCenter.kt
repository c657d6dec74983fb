/*
 * Merges events from publishers, flows and direct calls into one shared flow that subscribers
 * collect, forwarding each input in its own coroutine on a common scope.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class EventsCenter<E> {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<E>()
    /**
     * SupervisorJob stops one failed forwarding coroutine from cancelling the rest.
     */
    val scope = CoroutineScope(SupervisorJob())

    // Never returns: the shared flow keeps delivering events until cancelled.
    suspend fun consume(collector: FlowCollector<E>): Nothing =
        events.collect(collector)

    fun interceptFromConsumer(eventsConsumer: EventPublisher<out E>) {
        scope.launch {
            events.emitAll(eventsConsumer.events)
        }
    }

    fun interceptFromStream(stream: Flow<E>) {
        scope.launch {
            events.emitAll(stream)
        }
    }

    fun publish(event: E) {
        // Launching lets non-suspending callers publish.
        scope.launch { events.emit(event) }
    }
}

/*
 * Starts a consumer on an EventsCenter in a child coroutine and publishes one event again and
 * again until the consumer's collector completes a deferred with it. It then cancels the consumer
 * so that runBlocking can return. The whole wait is bounded by a five-second timeout.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import app.event.EventType
import app.event.ShopUpdateEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsCenterTest {

    @Test
    fun publishedEventReachesTheConsumer() = runBlocking {
        val center = EventsCenter<EventType>()
        val received = CompletableDeferred<EventType>()
        // consume runs as a child so the test can go on publishing. It is cancelled below, or
        // runBlocking would wait on it.
        val consumer = async { center.consume(FlowCollector { received.complete(it) }) }

        // The shared flow keeps no event for a collector that is not there yet: publish until it is.
        val event = withTimeout(5_000) {
            // Each 10 ms delay lets the consumer coroutine run on runBlocking's single thread.
            // Repeated events after the first are harmless, because complete keeps only the first
            // value.
            while (!received.isCompleted) {
                center.publish(ShopUpdateEvent.Selected(7))
                kotlinx.coroutines.delay(10)
            }
            received.await()
        }
        consumer.cancel()

        assertEquals(ShopUpdateEvent.Selected(7), event)
    }
}

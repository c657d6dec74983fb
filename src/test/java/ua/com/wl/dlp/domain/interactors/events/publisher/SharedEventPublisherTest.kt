/*
 * Checks that an event emitted on SharedEventPublisher reaches a collector registered through
 * publish. It runs under an unconfined test dispatcher so that registration happens before the
 * emit.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import app.event.UserEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// In the sandbox: kotlinx-coroutines-test looks up Dispatchers.Main, which outside it breaks android.os.Build
// for the Robolectric tests that run after it in the same JVM.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SharedEventPublisherTest {

    @Test
    fun emittedEventReachesThePublishedCollector() = runTest(UnconfinedTestDispatcher()) {
        val publisher = SharedEventPublisher<UserEvent>()
        val received = mutableListOf<UserEvent>()
        // Under UnconfinedTestDispatcher the launched publish runs at once up to its first
        // suspension, so the collector is already subscribed when emit runs.
        val session = launch { publisher.publish(FlowCollector { received += it }) }

        publisher.emit(UserEvent.ProfileEvent.NameEvent("Olena"))
        // publish keeps collecting, so the session is cancelled to let runTest finish, since
        // runTest waits for its children.
        session.cancel()

        assertEquals(listOf<UserEvent>(UserEvent.ProfileEvent.NameEvent("Olena")), received)
    }
}

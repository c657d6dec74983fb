/*
 * Each test starts signed in, runs one worker and checks its Result and then what it left behind:
 * the consumer stored in the DI graph's interactor, the token in the auth data store, or the
 * profile the session's backend serves. run builds, starts and awaits a worker. profile reads the
 * backend's profile for a given token, so changes can be checked on the server side.
 */
package ua.com.wl.data.workers

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result.success
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.core.AppSession

/** Each worker, made by the app's WorkerFactory (the DI graph's) for a signed-in consumer, run by work-testing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkersTest : AppSession() {

    @Before
    fun signedIn() = signIn()

    /**
     * The future from startWork is handed to await through a lambda that gives null while it is
     * pending and the worker's Result once isDone is true, so get() is only called on a finished
     * future.
     */
    private inline fun <reified W : ListenableWorker> run(input: Data = Data.EMPTY): ListenableWorker.Result {
        val work = TestListenableWorkerBuilder.from(app, W::class.java)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setInputData(input).build().startWork()
        return await("${W::class.simpleName}'s end") { work.takeIf { it.isDone }?.get() }
    }

    /** The stand-in's profile of the consumer the [token] signs in. */
    private fun profile(token: String?): String =
        (URL(backend.url() + "api/mobile/v2/consumer/profile/").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "JWT $token") }.inputStream.reader().readText()

    @Test
    fun theConsumerSyncStoresTheConsumerFromTheStandIn() {
        val consumer = graph.consumerInteractorProvider.get()
        assertNull(runBlocking { consumer.fetchCurrentCity() }.getOrNull())

        assertEquals(success(), run<ConsumerSyncWorker>(workDataOf("work_step" to "ALL")))

        val stored = runBlocking { consumer.fetchCurrentCity() }.getOrNull()!!
        assertEquals("Olena", stored.firstName)
        assertEquals("2000000000017", stored.qrCode)
    }

    @Test
    fun aConsumerSyncWhoseCallsTheStandInRefusesEndsFailedWithTheError() {
        // With the auth data store cleared, no token is sent, so the worker's calls are refused
        // and it has to report failure.
        runBlocking { graph.authDataStoreProvider.get().clearDataStore() } // signed out: the consumer calls are refused

        val result = run<ConsumerSyncWorker>(workDataOf("work_step" to "CONSUMER_DATA_SYNC"))

        assertTrue(result is ListenableWorker.Result.Failure)
        // A failed sync puts its error text under the error_msg key of its output data.
        assertNotNull(result.outputData.getString("error_msg"))
    }

    @Test
    fun theTokenDeliveryGivesThePushTokenToTheStandIn() {
        assertEquals(success(), run<FirebaseTokenDeliveryWorker>(workDataOf("firebase_token" to "push-token-7")))

        assertTrue(profile(graph.authDataStoreProvider.get().getAuthToken()).contains("push-token-7"))
    }

    @Test
    fun theTokenRefreshStoresANewTokenTheStandInTakes() {
        val store = graph.authDataStoreProvider.get()
        // The token is read before the refresh so the new one can be told apart from it, and is
        // then used for the profile call to show the backend accepts it.
        val before = store.getAuthToken()

        assertEquals(success(), run<RefreshTokenWorker>())

        assertNotEquals(before, store.getAuthToken())
        assertTrue(profile(store.getAuthToken()).contains(PHONE))
    }
}

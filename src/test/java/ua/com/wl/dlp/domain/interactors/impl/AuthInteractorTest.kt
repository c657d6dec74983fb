/*
 * Builds AuthInteractorImpl through AuthInteractorFactory with the app's own Retrofit rebased onto
 * a local backend server, plus the app's error mapper, database, stores and events center. It then
 * drives sign-up, sign-in, token refresh and sign-out against that server. Every field is made per
 * test instance, and stop shuts the server, closes the database and clears its process-wide
 * instance. The shared setup in signUpAndSignIn requests a code, registers with it, requests a
 * second code and signs in with that code; the assertions pin down what each interactor call
 * returns.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.AuthApi
import app.di2.ApiModule
import app.di2.AuthRetrofitServicesFactory
import app.di2.ConsumerServicesFactory
import app.di2.DatabaseFactory
import app.event.EventType
import app.injection.factory.AuthInteractorFactory
import app.util.net.PageUrlParser
import authrequests.AuthCodeRequest
import authrequests.RegistrationRequest
import authrequests.SignInRequest
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.backend.Backend
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter

/** The auth interactor as AuthInteractorFactory builds it (the app's Retrofit, ErrorsMapper, database, stores and events center), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend.fromSeed().start(0)
    private val store = AuthDataStore(context)
    private val configurator = Configurator(context)
    private val gson = PageUrlParser.createGson()
    /**
     * newBuilder keeps the app Retrofit's setup, built with the auth store, and only swaps the
     * base URL for this server's.
     */
    private val retrofit = appRetrofit(configurator, store).newBuilder().baseUrl(backend.url()).build()
    private val database = DatabaseFactory(Any(), { context }, 2).get() as UployalDatabase

    private val eventsCenter = EventsCenter<EventType>()

    /**
     * Each dependency is given as a provider lambda. The ErrorsMapper and AuthApi come from the
     * app's own factories, fed with the Gson and Retrofit above, so parsing and requests work as
     * in the app.
     */
    private val interactor = AuthInteractorFactory(
        ToastUtils(),
        { ConsumerServicesFactory(ApiModule(), Provider { gson }, 0).get() as ErrorsMapper },
        { AuthRetrofitServicesFactory(ApiModule(), Provider { retrofit }, 0).get() as AuthApi },
        { database }, { store }, { BusinessDataStore(context) }, { PagingKeysDataStore(context) }, { eventsCenter }
    ).get() as AuthInteractorImpl

    private val phone = "+380671112233"

    @After
    fun stop() {
        backend.stop()
        database.close()
        UployalDatabase.instance = null
    }

    private fun signUpAndSignIn() = runBlocking {
        // The first call asks the server for a code for this phone, and lastCode reads it back so
        // registration can use it.
        interactor.changePassword(AuthCodeRequest(phone))
        assertTrue(interactor.editProfile(RegistrationRequest(phone, null, backend.lastCode(phone), null), "1.0") is Result.Success)
        // A second code request, now for a registered phone, must succeed before sign-in with the
        // new code. The helper returns the sign-in Result.
        assertEquals(Result.Success(true), interactor.changePassword(AuthCodeRequest(phone)))
        interactor.verifyCode(SignInRequest(phone, backend.lastCode(phone)), "1.0")
    }

    @Test
    fun signUpThenSignInStoresTheTokenThatTheNextCallCarries() = runBlocking {
        val signIn = signUpAndSignIn()

        // The tokens that sign-in returned are the ones saved in the store, and checkSession
        // succeeding shows that the next call carries them.
        assertEquals(store.getAuthToken(), signIn.getOrNull()!!.token)
        assertEquals(store.getRefreshToken(), signIn.getOrNull()!!.refreshToken)
        assertEquals(Result.Success(true), interactor.checkSession())
    }

    @Test
    fun wrongSmsCodeIsTheAuthFailureWithTheServerMessage() = runBlocking {
        interactor.changePassword(AuthCodeRequest(phone))
        // This is a code the server never issued, so the failure must be an AuthException carrying
        // the server's text as its message.
        val result = interactor.verifyCode(SignInRequest(phone, "000000"), "1.0")

        val e = (result as Result.Failure).throwable
        assertTrue(e is AuthException)
        assertEquals("Wrong or expired code.", e.message)
    }

    @Test
    fun tokenRefreshReplacesBothTokens() = runBlocking {
        val old = signUpAndSignIn().getOrNull()!!
        // getProfile is the call that yields the new token pair here, which must differ from
        // sign-in's and be saved in the store.
        val refreshed = interactor.getProfile().getOrNull()!!

        assertTrue(refreshed.token != old.token)
        assertEquals(refreshed.token, store.getAuthToken())
        assertEquals(refreshed.refreshToken, store.getRefreshToken())
    }

    @Test
    fun signOutClearsTheSessionAndTellsTheEventsCenter() = runBlocking {
        signUpAndSignIn()
        val event = CompletableDeferred<EventType>()
        // Unconfined: subscribed before launch returns, as the center drops events nobody collects.
        val subscriber = launch(Dispatchers.Unconfined) { eventsCenter.consume(FlowCollector { event.complete(it) }) }
        // The center forwards the interactor's events once its own collector (started by the factory) runs.
        withTimeout(5_000) { while (interactor.events.subscriptionCount.value == 0) kotlinx.coroutines.delay(10) }

        // By the assertions that follow, setPushEnabled(true) ends the session: it returns success
        // true, a SIGNED_OUT session event follows, and no token stays stored.
        assertEquals(Result.Success(true), interactor.setPushEnabled(true))

        assertEquals(AuthEvents.SessionEvent(AuthEvents.SessionEvent.FallbackType.SIGNED_OUT), withTimeout(5_000) { event.await() })
        subscriber.cancel()
        assertNull(store.getAuthToken())
        // With the stored token gone, the next session check fails instead of reusing the old
        // session.
        assertTrue(interactor.checkSession() is Result.Failure)
    }
}

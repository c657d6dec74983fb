/*
 * Runs the app's Retrofit APIs end to end against an in-process Backend seeded with fixture data.
 * Most tests begin with signIn, which asks for an SMS code, reads that code back from the backend,
 * trades it for a token and stores the token in AuthDataStore. Calls made after that are
 * authorised, so those assertions depend on signIn running first. JUnit builds a fresh instance
 * per test, so every test starts its own backend, and stop shuts it down after the test.
 */
package api

import api.response.ApiResult
import ua.com.wl.dlp.domain.interactors.impl.appRetrofit
import api.response.PagedResult
import app.auth.AuthInterceptor
import app.di2.ApiModule
import app.di2.ConsumerServicesFactory
import app.di2.OffersOrdersServicesFactory
import app.util.net.PageUrlParser
import authrequests.AuthCodeRequest
import authrequests.BarcodeCheckRequest
import authrequests.RegistrationRequest
import authrequests.SignInRequest
import charityrequests.DonateRequest
import errors.ErrorsMapper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import offer.Offer
import profile.request.ProfileRequest
import retrofit2.Response
import retrofit2.Retrofit
import stubs.backend.Backend
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.exceptions.api.social_project.SocialProjectDonateException

/**
 * The Retrofit interfaces as the app's factories build them (Gson, AuthInterceptor, OkHttp, Retrofit), against the
 * stand-in backend started here on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * start(0) binds whatever port is free, and backend.url() is read afterwards to learn which
     * one that is.
     */
    private val backend = Backend.fromSeed().start(0)
    private val store = AuthDataStore(context)
    private val configurator = Configurator(context)
    /**
     * Kept as the app builds it, so the first test can check the host read from Configurator.
     */
    private val factoryRetrofit = appRetrofit(configurator, store)

    // The app's Retrofit, with only its base URL moved from DLP_HOST_URL to the test's server.
    private val retrofit = factoryRetrofit.newBuilder().baseUrl(backend.url()).build()

    @After
    fun stop() = backend.stop()

    /**
     * Sign-in has two steps: requestAuthCode makes the backend issue a code, lastCode reads it
     * back, and issueToken exchanges it for a token. Storing the token is what authorises later
     * calls; body()!! throws if sign-in fails.
     */
    private fun signIn(phone: String) = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        auth.requestAuthCode(AuthCodeRequest(phone))
        val response = auth.issueToken(SignInRequest(phone, backend.lastCode(phone)))
        store.setAuthToken(response.body()!!.results.token)
    }

    @Test
    fun retrofitTakesTheHostFromTheConfiguration() {
        // The expected address is the configured host, not the backend's port, because
        // factoryRetrofit was never rebuilt.
        assertEquals("http://127.0.0.1:8080/", factoryRetrofit.baseUrl().toString())
    }

    @Test
    fun signInWithTheSmsCodeThenAnAuthorizedCall() = runBlocking {
        signIn("+380501234567")
        // This call needs the stored token; the seeded data gives order 1 as the last rated order.
        val rate = retrofit.create(OrderRateApi::class.java).getLastOrderRate()
        assertEquals(200, rate.code())
        assertEquals(1, rate.body()!!.orderId)
    }

    // Without any stored token the interceptor reports the call to Crashlytics (the default FirebaseApp, from the
    // google-services values and the Crashlytics build id) and sends it without one; a token revoked by log-out
    // reaches the server the same way as none.
    @Test
    fun aCallWithoutAValidTokenIsRefused() = runBlocking {
        assertEquals(401, retrofit.create(OrderRateApi::class.java).getLastOrderRate().code())
        signIn("+380501234567")
        assertTrue(retrofit.create(AuthApi::class.java).logOut().body()!!.isOk)
        val response = retrofit.create(OrderRateApi::class.java).getLastOrderRate()
        assertEquals(401, response.code())
    }

    @Test
    fun registrationBodyArrivesWithTheServersFieldNames() = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        auth.requestAuthCode(AuthCodeRequest("+380670000001"))
        val code = backend.lastCode("+380670000001")
        // The registration carries the phone, 2, the SMS code and a barcode, and it must be
        // readable by the server for the check below to pass.
        val signed = auth.register(RegistrationRequest("+380670000001", 2, code, "4820011112222"))
        assertTrue(signed.body()!!.isOk)
        // The barcode lookup shows that the body was understood: the barcode sent at registration
        // now counts as registered.
        val check = auth.checkBarcodeRegistration(BarcodeCheckRequest("4820011112222"))
        assertTrue(check.body()!!.results.isRegistered)
    }

    @Test
    fun offersComePagedAndFiltered() = runBlocking {
        signIn("+380501234567")
        val api = retrofit.create(OfferApi::class.java)
        // Arguments are positional: the tenth is the page, as the second call shows by moving it
        // from 1 to 2. With the fifth at 2, each page holds one matching offer, and page 1 links
        // to page 2.
        val first = api.getOffers(1, null, null, null, 2, null, null, null, null, 1, 1).body()!!.results
        assertEquals(listOf(4), first.items.map { it.id })
        assertEquals(2, first.getNextPageNumber())
        val second = api.getOffers(1, null, null, null, 2, null, null, null, null, 2, 1).body()!!.results
        assertEquals(listOf(5), second.items.map { it.id })
        // Page 2 holds the last of the two matching offers, so it has no next link.
        assertNull(second.getNextPageNumber())
    }

    @Test
    fun offerDefaultsLeaveOutTheMaskedFilters() = runBlocking {
        signIn("+380501234567")
        val api = retrofit.create(OfferApi::class.java)
        // Bit 0 clears the city (2: Lviv), so the rubric filter alone applies.
        val response = suspendCoroutineUninterceptedOrReturn<Response<ApiResult<PagedResult<Offer>>>> {
            OfferApi.OfferApiDefaults.getOffers(api, 2, null, null, null, 2, null, null, null, null, null, null, it, 0b1)
        }
        // With no page arguments, both offers under the rubric come back together.
        assertEquals(listOf(4, 5), response.body()!!.results.items.map { it.id })
    }

    @Test
    fun aDonationBeyondTheBalanceIsRefusedWithTheServersMessage() = runBlocking {
        signIn("+380501234567")
        // 100 000 is more than the signed-in account's seeded balance, so the server answers 400
        // with its own text.
        val response = retrofit.create(CharityApi::class.java).donateToCharity(1, DonateRequest(100_000))
        // This factory with 0 is expected to yield an ErrorsMapper built on the app's Gson; the
        // cast throws otherwise.
        val mapper = ConsumerServicesFactory(ApiModule(), Provider { PageUrlParser.createGson() }, 0).get() as ErrorsMapper
        // mapError reads the message from the error body and hands it to the lambda, so the
        // exception carries the server's text.
        val e = mapper.mapError(response) { message, cause -> SocialProjectDonateException(message, cause) }
        assertEquals(400, response.code())
        assertEquals("Not enough bonuses.", e.message)
    }

    @Test
    fun theProfileLoadsThenAnUpdatePersists() = runBlocking {
        signIn("+380501234567")
        // This factory with 0 is expected to create ConsumerApi from the given retrofit, so
        // profile calls reach the test's backend with the stored token.
        val api = OffersOrdersServicesFactory(ApiModule(), Provider { retrofit }, 0).get() as ConsumerApi
        val profile = api.getProfile().body()!!.results
        assertEquals("Kyiv", profile.city!!.name)
        assertEquals(Gender.FEMALE, profile.gender)
        // Operations come in the server's order, with their type strings read into
        // OperationTypeEnum.
        assertEquals(listOf(OperationTypeEnum.REGISTRATION, OperationTypeEnum.CASH_BACK), profile.profileOperations.map { it.operationType })
        // Only the first name, city 2, gender, time zone and token are sent, with nulls elsewhere.
        // The read that follows expects the family name unchanged and the city now Lviv, so null
        // fields leave stored values as they were.
        api.updateProfile(ProfileRequest("Oksana", null, null, null, 2, null, Gender.FEMALE, null, "Europe/Kyiv", "fcm-token"))
        val updated = api.getProfile().body()!!.results
        assertEquals(listOf("Oksana", "Kovalenko", "Lviv", "fcm-token"),
            listOf(updated.firstName, updated.familyName, updated.city!!.name, updated.notificationToken))
    }
}

/*
 * Runs a whole loyalty-card sign-up across three view models against a Backend whose seed.json has
 * auth_way set to BINDING_BY_LOYALTY_CARD. The seed is parsed with Gson, the property is
 * overwritten and the result is re-serialized into a stream. The phone screen's authenticate()
 * must answer WayRequested with that way. The way's name and the input then form the sign-up
 * screen's bundle, fillIn completes the form, and checkCardsStatus must leave the state at a bare
 * Success(SignUpIdle) rather than finishing the sign-up. A User built from the sign-up view
 * model's values goes to SignUpByLoyaltyCardFragmentVM. There an unknown barcode must fail with
 * BARCODE_NOT_FOUND, and a known one must finish the sign-up, store the number as the QR code and
 * split the name into first and family name with city 2.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.buildconfig.BuildConfigInfo
import app.injection.factory.ShopsAuthenticationFactory
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingResult
import stubs.backend.Backend
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationEvent
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM
import ua.com.wl.presentation.screens.auth.authentication.AuthEvent
import ua.com.wl.presentation.screens.auth.sign_up.fillIn
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.presentation.screens.auth.sign_up.SignUpState
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * A new phone's sign-up when the business binds loyalty cards (the stand-in's seed with auth_way
 * BINDING_BY_LOYALTY_CARD): the phone screen's registration check, the sign-up screen's code, name, city and policy,
 * then the card screen, through the view models the screens hold, each handed what the screen before hands on.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardWayTest : StandInSession(Backend(seed("BINDING_BY_LOYALTY_CARD")).start(0)) {

    @Test
    fun aNewPhoneSignsUpWithACardTheBusinessIssued() = runBlocking {
        val configurator = Configurator(context)
        val auth = authInteractor()
        val consumer = consumerInteractor()
        val shops = shopsInteractor()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // One owner serves both screens' onCreate calls, and nothing here moves its lifecycle
        // along.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        // The store is cleared after the interactors are built but before any screen runs, so the
        // flow starts with no stored token.
        store.clearDataStore()

        // The phone screen: a new phone is asked to sign up, the way the business binds.
        val phoneScreen = ShopsAuthenticationFactory({ context }, { configurator }, { auth }, { shops }, { NetworkStatusTracker(context) },
            { Validator(configurator) }).get() as AuthenticationFragmentVM
        phoneScreen.onCreate(owner)
        phoneScreen.uiEvents.value = AuthEvent.PhoneNumber("+38(067)111-22-55")
        shadowOf(Looper.getMainLooper()).idle()
        phoneScreen.authenticate()
        // Unlike the registered phone in AuthenticationFragmentVMTest, which gets WayChosen, this
        // phone gets WayRequested; its input is the masked text as typed and is handed on
        // unchanged.
        val asked = ((phoneScreen.authState.value as PagingResult.Empty).lastState as PagingResult.Success).data as AuthenticationEvent.WayRequested
        assertEquals(AuthWayEnum.BINDING_BY_LOYALTY_CARD, asked.authWay)

        // The sign-up screen, with the way and phone the phone screen hands it: its submit checks the card way.
        val signUp = SignUpFragmentVM(bundleOf("auth_way" to asked.authWay.name, "phone_number" to asked.input), context,
            configurator, consumer, auth, shops, Validator(configurator), analytics, BuildConfigInfo("1.0"), NetworkStatusTracker(context))
        signUp.onCreate(owner)
        // As in SignUpFragmentVMTest, the code is awaited under the unmasked form of the phone;
        // the two-word name stays whole here and is split only by the card screen.
        signUp.fillIn(backend, "+380671112255", "Olena Koval")
        // The view model takes its way from the bundle's auth_way name, so the enum's name
        // round-trips through the bundle.
        assertEquals(AuthWayEnum.BINDING_BY_LOYALTY_CARD, signUp.authWay)
        signUp.checkCardsStatus()
        // This state is compared directly rather than through an Empty's lastState, so
        // checkCardsStatus leaves a plain Success behind.
        assertEquals(PagingResult.Success(SignUpState.SignUpIdle.INSTANCE), signUp.state.value)

        // The card screen, with the user the sign-up screen builds from its values.
        val user = User(signUp.phoneNumber.value, signUp.password.value, signUp.cityId.value, signUp.firstName.value, signUp.email.value)
        val card = SignUpByLoyaltyCardFragmentVM(bundleOf("user" to user), context, configurator, consumer, auth, analytics,
            BuildConfigInfo("1.0"), NetworkStatusTracker(context))

        // A number the business never issued is refused with the message the screen reads to go on without a card.
        card.loyaltyBarcode.value = "4820000999999"
        // The refusal is read right after the call returns, while the successful path below must
        // be polled, so only the failure is settled by return.
        card.signUpByLoyaltyCard(true)
        assertEquals("BARCODE_NOT_FOUND", ((card.stateFlow.value as PagingResult.Empty).lastState as PagingResult.Failure).cause?.message)

        card.loyaltyBarcode.value = "4820000654321"
        card.signUpByLoyaltyCard(true)
        // The successful sign-up finishes on the main looper, so the loop idles it every 20 ms for
        // up to 10 seconds until the Empty wraps Success(SignUpError).
        withTimeout(10_000) {
            while ((card.stateFlow.value as? PagingResult.Empty)?.lastState != PagingResult.Success(SignUpState.SignUpError.INSTANCE)) {
                shadowOf(Looper.getMainLooper()).idle(); delay(20)
            }
        }
        assertEquals("4820000654321", consumer.fetchQrCode().requireValue()!!.qrCode)
        // The full name typed as two words comes back as firstName and familyName, with the city
        // id 2 fillIn chose.
        assertEquals(listOf("Olena", "Koval", 2), consumer.fetchSettings().requireValue()!!.run { listOf(firstName, familyName, city?.id) })
    }
}

/** seed.json with the business's way of signing up set to [authWay]. */
private fun seed(authWay: String) = JsonParser.parseReader(Backend::class.java.classLoader!!.getResourceAsStream("seed.json").reader())
    .asJsonObject.apply { addProperty("auth_way", authWay) }.toString().byteInputStream()

/*
 * Builds the authentication screen's view model through ShopsAuthenticationFactory, using a real
 * Configurator, the interactors StandInSession provides, a NetworkStatusTracker and a Validator,
 * and drives it the way the phone field and the submit button do. Each typed phone goes into
 * uiEvents, and the main looper is drained so the view model copies it into phone. The validator's
 * phoneRegex then decides whether submit would be enabled. After a well-formed phone,
 * authenticate() must leave authState as an Empty wrapping a Success whose WayChosen carries the
 * typed text unchanged and the SMS way.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.injection.factory.ShopsAuthenticationFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/** The authentication screen's view model as ShopsAuthenticationFactory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationFragmentVMTest : StandInSession() {

    @Test
    fun submitStaysDisabledForAMalformedPhoneAndAValidOneLeadsToTheSmsCode() = runBlocking {
        val configurator = Configurator(context)
        val auth = authInteractor()
        val shops = shopsInteractor()
        val vm = ShopsAuthenticationFactory({ context }, { configurator }, { auth }, { shops }, { NetworkStatusTracker(context) },
            { Validator(configurator) }).get() as AuthenticationFragmentVM
        vm.onCreate(object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) })
        // What the submit button's binding enables it by: the phone the field's events set, against the validator's rule.
        fun type(text: String): Boolean {
            vm.uiEvents.value = AuthEvent.PhoneNumber(text)
            // Idling the main looper runs the queued handling of the event; without it phone would
            // still hold the previous text and the equality check would fail.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text, vm.phone.value)
            return Validator.matchesPattern(vm.phone.value, vm.validator.phoneRegex)
        }

        // Only the full mask passes the same regex: empty text, a mask missing its last two digits
        // and bare digits without the mask are all rejected.
        assertFalse(type(""))
        assertFalse(type("+38(050)123-45"))
        assertFalse(type("380501234567"))
        assertTrue(type("+38(050)123-45-67"))

        // authenticate() is called from the runBlocking body and authState is read as soon as it
        // returns, so its outcome must be in place by then.
        vm.authenticate()
        // The outcome sits in the Empty's lastState; if any other shape is emitted, a cast throws
        // ClassCastException and the test fails.
        val event = (vm.authState.value as PagingResult.Empty).lastState as PagingResult.Success
        val wayChosen = event.data as AuthenticationEvent.WayChosen
        assertEquals("+38(050)123-45-67", wayChosen.input)
        assertEquals(AuthWayEnum.ALWAYS_SEND_SMS, wayChosen.authWay)
    }
}

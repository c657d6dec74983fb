/*
 * Defines fillIn, which the loyalty-card test also uses to drive a SignUpFragmentVM's form through
 * its eventsFlow, and a test that signs a new phone up with it. The view model must go through
 * onCreate first, because that is what asks for the SMS code. fillIn waits for that code at the
 * backend before it feeds the code, name, city 2 and terms events one at a time. signUp() must
 * then end with Empty over Success(SignUpError), and the consumer's settings fetched afterwards
 * must carry city 2 and the typed first name.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.buildconfig.BuildConfigInfo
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
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * The sign-up screen's view model with the arguments AuthViewModelFactory (type 1) hands it (that factory also builds
 * the coupon, shop and social project screens, not in the build yet), against the stand-in.
 */
/** The sign-up form as its user fills it in: the SMS code the stand-in sent to [phone], [name], Lviv (city 2), the terms. */
internal suspend fun SignUpFragmentVM.fillIn(backend: Backend, phone: String, name: String) {
    // Polls for up to 10 seconds, idling the main looper every 20 ms so the code request queued by
    // onCreate can run; if no code appears, withTimeout throws and fails the test instead of
    // hanging.
    val code = withTimeout(10_000) {
        while (backend.lastCode(phone) == null) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
        // The loop only exits once a code exists, so this last expression, the block's value, is
        // the issued code.
        backend.lastCode(phone)
    }
    // Each event is assigned and the main looper idled before the next one, because eventsFlow
    // holds only its current value and the next assignment could replace an event before the view
    // model handles it.
    for (event in listOf(SignUpEvent.SmsCode(code), SignUpEvent.Name(name), SignUpEvent.City(2), SignUpEvent.TermsAccept(true))) {
        eventsFlow.value = event
        shadowOf(Looper.getMainLooper()).idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class SignUpFragmentVMTest : StandInSession() {

    @Test
    fun signUpCreatesTheConsumerWithTheChosenCity() = runBlocking {
        // Clearing the store means the settings fetched at the end belong to the consumer this
        // sign-up creates.
        store.clearDataStore()
        val configurator = Configurator(context)
        val auth = authInteractor()
        val consumer = consumerInteractor()
        val shops = shopsInteractor()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        val vm = SignUpFragmentVM(bundleOf("auth_way" to "ALWAYS_SEND_SMS", "phone_number" to "+38(067)111-22-33"), context,
            configurator, consumer, auth, shops, Validator(configurator), analytics, BuildConfigInfo("1.0"), NetworkStatusTracker(context))

        // The screen opens: the code goes to the phone; then the consumer types it, a name, picks Lviv, accepts the terms.
        vm.onCreate(object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) })
        // The code is looked up under the unmasked digits of the bundle's phone,
        // "+38(067)111-22-33".
        vm.fillIn(backend, "+380671112233", "Olena")

        vm.signUp()

        assertEquals(PagingResult.Success(SignUpState.SignUpError.INSTANCE), (vm.state.value as PagingResult.Empty).lastState)
        val profile = consumer.fetchSettings().requireValue()!!
        assertEquals(2, profile.city?.id)
        assertEquals("Olena", profile.firstName)
    }
}

/*
 * Builds SignUpByLoyaltyCardFragmentVM from the providers of SignUpByLoyaltyCardDependencies and a
 * User carrying a freshly issued SMS code, then signs up with a card number typed with spaces
 * around it. The code comes from asking auth.changePassword for the phone, which makes the backend
 * issue one that lastCode reads back. The sign-up finishes asynchronously, so the test polls
 * stateFlow until its Empty wraps a Success. It then expects that Success to be SignUpError, the
 * trimmed number to be stored as the QR code, and a three-word name to be split into first name,
 * patronymic and family name with city 2.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.core.os.bundleOf
import app.buildconfig.BuildConfigInfo
import authrequests.AuthCodeRequest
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
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.auth.sign_up.SignUpState
import ua.com.wl.utils.NetworkStatusTracker

/**
 * The loyalty-card sign-up's view model with the arguments LoyaltyCardMultiViewModelFactory (id 0) hands it from
 * SignUpByLoyaltyCardDependencies (that factory also builds promotion and shop screens not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class SignUpByLoyaltyCardFragmentVMTest : StandInSession() {

    @Test
    fun signUpWithALoyaltyCardNumber() = runBlocking {
        store.clearDataStore()
        val auth = authInteractor()
        val consumer = consumerInteractor()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        val phone = "+380671112244"
        // changePassword is called only so that the backend issues a code for this phone; the code
        // fills User's second slot.
        auth.changePassword(AuthCodeRequest(phone))
        val user = User(phone, backend.lastCode(phone), 2, "Olena Petrivna Koval")
        val deps = SignUpByLoyaltyCardDependencies({ context }, { Configurator(context) }, { consumer }, { auth },
            { analytics }, { BuildConfigInfo("1.0") }, { NetworkStatusTracker(context) })
        // Each lambda handed to the dependencies is read back through its provider's get(), so the
        // view model works with the same consumer and auth interactors the assertions later query.
        val vm = SignUpByLoyaltyCardFragmentVM(bundleOf("user" to user), deps.applicationProvider.get(),
            deps.configuratorProvider.get(), deps.profileRepositoryProvider.get(), deps.authRepositoryProvider.get(),
            deps.analyticsProvider.get(), deps.cardValidatorProvider.get(), deps.networkStatusTrackerProvider.get())

        // The card number typed (or scanned) with surrounding spaces.
        vm.loyaltyBarcode.value = " 4820000123456 "
        vm.signUpByLoyaltyCard(true)

        val done = withTimeout(10_000) {
            // The safe cast yields null while stateFlow is not yet an Empty, and that also keeps
            // the loop going; withTimeout fails the test after 10 seconds.
            while ((vm.stateFlow.value as? PagingResult.Empty)?.lastState !is PagingResult.Success) {
                shadowOf(Looper.getMainLooper()).idle(); delay(20)
            }
            (vm.stateFlow.value as PagingResult.Empty).lastState
        }
        assertEquals(PagingResult.Success(SignUpState.SignUpError.INSTANCE), done)
        assertEquals("4820000123456", consumer.fetchQrCode().requireValue()!!.qrCode)
        val profile = consumer.fetchSettings().requireValue()!!
        // "Olena Petrivna Koval" is split by word: first name, patronymic, family name, in that
        // order.
        assertEquals(listOf("Olena", "Petrivna", "Koval", 2), listOf(profile.firstName, profile.patronymic, profile.familyName, profile.city?.id))
    }
}

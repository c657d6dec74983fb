/*
 * Builds SignInFragmentVM directly with the bundle the authentication screen passes on, holding
 * the SMS way and the masked phone, and with the interactors StandInSession provides. It then
 * signs in twice: once with the code the backend last issued for PHONE, and once with a code sure
 * to differ. Each test clears the store first, so a token left by another test cannot satisfy the
 * token checks. Success must leave state at Empty over Success(SignInIdle), a stored auth token
 * and a live session. A wrong code must surface the server's message both as the throwable's
 * message and through getErrorMessage, and must store no token.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * The sign-in screen's view model with the arguments MultiViewModelFactory (id 0) hands it (that factory also builds
 * the offer, order and promotion screens, not in the build yet), against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentVMTest : StandInSession() {

    /**
     * JUnit builds a new instance for each test, so each test gets fresh fields, and auth is the
     * same interactor the view model signs in through and the one checkSession is later asked.
     */
    private val configurator = Configurator(context)
    private val auth = authInteractor()

    private fun signInScreen(): SignInFragmentVM {
        // The version a real build writes into the manifest; the sign-in registers the device with it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        val consumer = consumerInteractor()
        val shops = shopsInteractor()
        // AnalyticsTracker is satisfied by a dynamic proxy whose every call returns null, so
        // tracking calls do nothing; this holds only while the tracker's methods return nothing or
        // a nullable or object type.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // The phone as the authentication screen passes it on: the phone field's text.
        return SignInFragmentVM(bundleOf("auth_way" to "ALWAYS_SEND_SMS", "phone_number" to "+38(050)123-45-67"), context, configurator,
            shops, auth, consumer, Validator(configurator), analytics, NetworkStatusTracker(context))
    }

    @Test
    fun signingInWithTheIssuedCodeStoresTheToken() = runBlocking {
        store.clearDataStore()
        val vm = signInScreen()
        // sendSmsCode(false) makes the backend issue a code for the bundle's phone; it is read
        // back under PHONE, which the test relies on naming the same number in unmasked form.
        vm.sendSmsCode(false)
        vm.smsCodeInput.value = backend.lastCode(PHONE)

        vm.signIn()

        assertEquals(PagingResult.Success(SignInState.SignInIdle.INSTANCE), (vm.state.value as PagingResult.Empty).lastState)
        assertNotNull(store.getAuthToken())
        assertEquals(Result.Success(true), auth.checkSession())
    }

    @Test
    fun aWrongCodeReachesTheScreenAsTheServersMessage() = runBlocking {
        store.clearDataStore()
        val vm = signInScreen()
        vm.sendSmsCode(false)
        // Chooses a code that cannot match the issued one: if the backend issued "0000" the test
        // types "1111", otherwise "0000".
        vm.smsCodeInput.value = if (backend.lastCode(PHONE) == "0000") "1111" else "0000"

        vm.signIn()

        val failure = (vm.state.value as PagingResult.Empty).lastState as PagingResult.Failure
        assertEquals("Wrong or expired code.", failure.throwable!!.message)
        assertEquals("Wrong or expired code.", failure.getErrorMessage(context))
        // No token appears, because the store was cleared at the start and the failed sign-in
        // writes none.
        assertNull(store.getAuthToken())
    }
}

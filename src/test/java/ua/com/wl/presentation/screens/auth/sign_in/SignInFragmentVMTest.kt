package ua.com.wl.presentation.screens.auth.sign_in

import analytics.AnalyticsTracker
import api.AuthApi
import api.ConsumerApi
import api.RankFeedbackApi
import api.ShopApi
import app.injection.factory.AuthInteractorFactory
import app.injection.factory.ConsumerInteractorFactory
import app.injection.factory.ShopsAuthenticationFactory
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.ShopRepository
import androidx.core.os.bundleOf
import di.ToastUtils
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
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * The sign-in screen's view model with the arguments MultiViewModelFactory (id 0) hands it (that factory also builds
 * the offer, order and promotion screens, not in the build yet), against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentVMTest : StandInSession() {

    private val configurator = Configurator(context)
    private val auth = AuthInteractorFactory(ToastUtils(), { errorsMapper }, { api<AuthApi>() }, { database }, { store },
        { BusinessDataStore(context) }, { PagingKeysDataStore(context) }, { EventsCenter() }).get() as AuthRepository

    private fun signInScreen(): SignInFragmentVM {
        // The version a real build writes into the manifest; the sign-in registers the device with it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        val consumer = ConsumerInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<RankFeedbackApi>() },
            { api<ConsumerApi>() }, { database }, { BusinessDataStore(context) }, { EventsCenter() }).get() as ShopRepository
        val shops = ShopsAuthenticationFactory(ToastUtils(), { errorsMapper }, { EventsCenter() }, { api<ShopApi>() }, { database },
            { PagingKeysDataStore(context) }).get() as ApiService
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // The phone as the authentication screen passes it on: the phone field's text.
        return SignInFragmentVM(bundleOf("auth_way" to "ALWAYS_SEND_SMS", "phone_number" to "+38(050)123-45-67"), context, configurator,
            shops, auth, consumer, Validator(configurator), analytics, NetworkStatusTracker(context))
    }

    @Test
    fun signingInWithTheIssuedCodeStoresTheToken() = runBlocking {
        store.clearDataStore()
        val vm = signInScreen()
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
        vm.smsCodeInput.value = if (backend.lastCode(PHONE) == "0000") "1111" else "0000"

        vm.signIn()

        val failure = (vm.state.value as PagingResult.Empty).lastState as PagingResult.Failure
        assertEquals("Wrong or expired code.", failure.throwable!!.message)
        assertEquals("Wrong or expired code.", failure.getErrorMessage(context))
        assertNull(store.getAuthToken())
    }
}

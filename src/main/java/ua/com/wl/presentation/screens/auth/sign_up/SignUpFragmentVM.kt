/*
 * Screen inputs arrive as events on eventsFlow and are copied into the LiveData fields that signUp
 * reads. The code is requested once, on the first onCreate, through the base class. The city list,
 * the deep link's city and the network flag load on their own. signUp registers with the phone,
 * the chosen city and the code, then stores the name and, when configured, the email; every
 * outcome goes through the inherited state.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.buildconfig.BuildConfigInfo
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.ShopRepository
import authrequests.RegistrationRequest
import deeplink.DeepLink
import deeplink.parseDeepLink
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.ArticleAction
import profile.profileRequest
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * Sign-up of a phone the server doesn't know: the SMS code sent to it, the consumer's name (and email where the
 * app asks for one), the city and the terms. With the loyalty-card way the screen leads on to the card
 * ([SignUpState.SignUpIdle]); otherwise the consumer is registered here, the name and email stored in the profile,
 * and [SignUpState.SignUpError] tells the screen to sync the consumer and open the main screen.
 */
class SignUpFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val consumerInteractor: ShopRepository,
    private val authInteractor: AuthRepository,
    private val shopsInteractor: ApiService,
    val validator: Validator,
    private val analytics: AnalyticsTracker,
    private val appBuildConfig: BuildConfigInfo,
    networkStatusTracker: NetworkStatusTracker,
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    /**
     * Fixed at construction from the "auth_way" extra. valueOf matches constant names exactly, and
     * a missing extra falls back to ALWAYS_SEND_SMS's value.
     */
    val authWay: AuthWayEnum = AuthWayEnum.valueOf(extras.getString("auth_way") ?: AuthWayEnum.ALWAYS_SEND_SMS.value)

    /** The screen's inputs, as its events set them. */
    val eventsFlow = MutableStateFlow<ArticleAction>(ArticleAction.Idle)
    /**
     * uiEvent, errorsLiveFlow, phoneNumber and firstName are just other names for eventsFlow,
     * state, loginInput and name.
     */
    val uiEvent get() = eventsFlow

    val phoneNumber: LiveData<String> get() = loginInput
    val password = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val firstName: LiveData<String> get() = name
    val email = MutableLiveData<String>()
    val cityId = MutableLiveData<Int?>()
    val termsAccepted = MutableLiveData(false)
    val invitationCode = MutableLiveData<String?>()

    /** The link the app was opened with; a shop's link fixes the city to the shop's. */
    val dataString = MutableLiveData<String?>()
    /**
     * Each new link restarts the block. For a shop link, the shop's schedule is fetched and its
     * city id emitted, or null if the fetch fails. Any other link, or null, emits nothing.
     */
    val initialCityId: LiveData<Int?> = dataString.switchMap { link ->
        liveData {
            val shopId = (parseDeepLink(link) as? DeepLink.Shop)?.shopId ?: return@liveData
            emit(withContext(CoroutineDefaults.defaultDispatcher) { shopsInteractor.fetchShopSchedule(shopId) }.getOrNull()?.city?.id)
        }
    }
    /**
     * Fetched once, when first observed: page 1, holding up to 100 cities. A failed request gives
     * an empty list rather than an error.
     */
    val cities: LiveData<List<City>> = liveData {
        emit(withContext(CoroutineDefaults.defaultDispatcher) { shopsInteractor.fetchCities(1, CITIES_PAGE_SIZE) }.getOrNull()?.items.orEmpty())
    }

    // Kept current while the screen lives: the screen reads its value on a tap without observing it.
    val isNetworkAvailable = MutableLiveData<Boolean>().also { live ->
        viewModelScope.launch { networkStatusTracker.availability.collect { live.value = it } }
    }

    /** The screen's request state. */
    val errorsLiveFlow get() = state

    /**
     * The flag lives with the view model, not the screen, so a screen recreated over the same view
     * model doesn't send another code.
     */
    private var codeRequested = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The code is sent once, when the screen first opens.
        if (!codeRequested) {
            codeRequested = true
            viewModelScope.launch { sendSmsCode(false) }
        }
        // Each event writes only its own field, and events of any other type are ignored. Since
        // eventsFlow is a StateFlow, an event equal to the current one is not delivered again.
        viewModelScope.launch {
            eventsFlow.collect {
                when (it) {
                    is SignUpEvent.SmsCode -> password.value = it.smsCode
                    is SignUpEvent.Name -> name.value = it.name
                    is SignUpEvent.Email -> email.value = it.email
                    is SignUpEvent.City -> cityId.value = it.cityId
                    is SignUpEvent.TermsAccept -> termsAccepted.value = it.isTermsAccepted
                    else -> {}
                }
            }
        }
    }

    /** Another code, asked for by the consumer. */
    suspend fun requestPassword(resend: Boolean) = sendSmsCode(resend)

    /** The loyalty-card way: the card is given on the next screen, which registers the consumer with it. */
    fun checkCardsStatus() {
        // Sets data only; no request is made.
        state.setData(SignUpState.SignUpIdle.INSTANCE)
    }

    suspend fun signUp() {
        state.setFalse()
        withContext(CoroutineDefaults.defaultDispatcher) {
            // Registers with the trimmed phone and code, the chosen city (which may be null) and
            // no loyalty barcode. The profile step runs only after a successful registration, and
            // if it fails, the whole sign-up fails.
            authInteractor.editProfile(
                RegistrationRequest(
                    phoneNumber = loginInput.requireValue().trim(),
                    cityId = cityId.value,
                    smsCode = password.requireValue().trim(),
                    loyaltyBarcode = null
                ),
                appBuildConfig.buildConfigName
            ).flatMap {
                // Tracked right after registration and before the profile is saved, so a failed
                // profile save still leaves the sign-up tracked.
                analytics.trackSignUp()
                consumerInteractor.submitBooking(profileRequest {
                    firstName = name.value?.trim()
                    // The email is sent only when DLP_AUTH_SHOW_EMAIL_FIELD is true (default
                    // false); otherwise it is null, whatever was typed. this@SignUpFragmentVM
                    // reaches the view model's field past the builder's own email.
                    this.email = if (configurator.getBooleanProperty("DLP_AUTH_SHOW_EMAIL_FIELD", false)) this@SignUpFragmentVM.email.value?.trim() else null
                })
            }
        }
            .onComplete { state.setLoading() }
            .onSuccess { state.setData(SignUpState.SignUpError.INSTANCE) }
            .onFailure { state.setError(it) }
            .onComplete { state.markStale() }
    }

    companion object {
        /**
         * This is the only page requested, so cities past the 100th are not loaded.
         */
        const val CITIES_PAGE_SIZE = 100
    }
}

/*
 * View model for the sign-in screen that reads the auth way and phone number from the screen
 * arguments and mirrors network availability into LiveData. When the screen is created, it may
 * request an SMS code once and starts listening for screen events that can fill the SMS code
 * field. signIn sends the trimmed login and SMS code to the auth repository off the main thread
 * and reports progress through the inherited state. A deep-link helper looks up a shop and submits
 * a profile request with that shop's city.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.getVersionName
import deeplink.DeepLinkEnum
import deeplink.parseDeepLink
import events.UiEvent
import extensions.isValidPhoneNumber
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import app.repository.AuthRepository
import app.repository.ShopRepository
import app.repository.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.profileRequest
import requests.signInRequest
import analytics.AnalyticsTracker
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.CoroutineDefaults.defaultDispatcher as defaultContext

class SignInFragmentVM(
  extras: Bundle,
  application: Application,
  configurator: Configurator,
  private val shopsInteractor: ApiService,
  private val authInteractor: AuthRepository,
  private val consumerInteractor: ShopRepository,
  val validator: Validator,
  private val analytics: AnalyticsTracker,
  networkStatusTracker: NetworkStatusTracker,
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

  /**
   * If "auth_way" is absent, this falls back to ALWAYS_SEND_SMS's value; valueOf throws
   * IllegalArgumentException when the string matches no constant name.
   */
  private val authWay: AuthWayEnum =
    AuthWayEnum.valueOf(extras.getString("auth_way") ?: AuthWayEnum.ALWAYS_SEND_SMS.value)
  val phoneNumber: String? = extras.getString("phone_number")

  val networkAvailable = MutableLiveData<Boolean>()

  val pendingMessage = MutableLiveData<String>()

  /**
   *  ScreenEvent: events delivered to this screen
   * */
  val uiEvents = MutableStateFlow<UiEvent>(UiEvent.Idle)

  /**
   *  Field: sms code
   * */
  val smsCodeInput = MutableLiveData<String>("")

  /**
   *  Set once the sms code request job has completed
   * */
  var smsRequestFailed = false

  init {
    // Observe network availability
    viewModelScope.launch {
      // collectLatest keeps running until viewModelScope is cancelled, and postValue allows
      // updates to come from any thread.
      networkStatusTracker.availability.collectLatest {
        networkAvailable.postValue(it)
      }
    }
  }

  suspend fun signIn() {
    // The state is reset before the request so that earlier data or errors are not shown during
    // this attempt.
    state.setFalse()

    withContext(defaultContext) {
      val request = signInRequest {
        loyaltyCardNumber = loginInput.requireValue().trim()
        smsCode = smsCodeInput.requireValue().trim()
      }
      // The app version name is sent together with the card number and code.
      authInteractor.verifyCode(request, getVersionName(getApplication<Application>()))
    }
      .onComplete { state.setLoading() }
      .onSuccess {
        analytics.trackSignIn()
        state.setData(SignInState.SignInIdle.INSTANCE)
      }
      .onFailure { error -> state.setError(error) }
      .onComplete { state.markStale() }
  }

  private suspend fun fetchProfile() = consumerInteractor.fetchSettings().getOrNull()

  /**
   *  Stores the city of the shop referenced by a deep link in the profile
   * */
  fun getDeepLinkShopId(link: String?) = viewModelScope.launch {
    // Only ShopDetails links yield an id; any other link, or a null id, ends the coroutine without
    // any request.
    val id = when (val deepLink = parseDeepLink(link)) {
      is DeepLinkEnum.ShopDetails -> deepLink.id
      else -> null
    } ?: return@launch
    withContext(defaultContext) { shopsInteractor.fetchShopSchedule(id) }
      .onSuccess { shop ->
        consumerInteractor.submitBooking(
          profileRequest {
            // cityId stays null when the shop or its city is missing.
            cityId = shop?.city?.id
          }
        )
      }
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)

    // Request the sms code once, only for a valid phone number
    val isPhoneNumberValid = phoneNumber.toString().isValidPhoneNumber()
    if (!smsRequestFailed &&
      (authWay == AuthWayEnum.ALWAYS_SEND_SMS || authWay == AuthWayEnum.BINDING_BY_LOYALTY_CARD) &&
      isPhoneNumberValid
    ) {
      viewModelScope.launch {
        sendSmsCode(false)
      }.invokeOnCompletion {
        // invokeOnCompletion fires after success, failure or cancellation alike, so the flag
        // blocks any further request on later onCreate calls whatever the outcome.
        smsRequestFailed = true
      }
    }

    // Observe screen events
    viewModelScope.launch {
      // Because uiEvents is a StateFlow, collect first receives the current value and then only
      // changed values, so an event equal to the previous one is not delivered again.
      uiEvents.collect {
        when (it) {
          is SignInEvent.SmsCode -> {
            smsCodeInput.setValueOnMain(it.smsCode)
          }

          else -> {}
        }
      }
    }
  }
}

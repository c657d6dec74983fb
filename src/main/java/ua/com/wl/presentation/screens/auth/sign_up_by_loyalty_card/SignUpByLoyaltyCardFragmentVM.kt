/*
 * The view model registers a user from the "user" extra and can attach a loyalty barcode. It then
 * sends a profile request with that user's name and email. signUpByLoyaltyCard runs the
 * registration on a background dispatcher, records the sign-up in analytics on success and starts
 * updateProfile in a new coroutine. Failures from either step become errors in stateFlow, and each
 * step ends by marking stateFlow stale. loading follows network availability.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import ua.com.wl.utils.splitName

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import analytics.AnalyticsTracker
import paging.PagingResult
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import app.buildconfig.BuildConfigInfo
import app.repository.AuthRepository
import app.repository.ShopRepository
import profile.familyName
import profile.firstName
import profile.profileRequest
import authrequests.RegistrationRequest

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.presentation.screens.auth.sign_up.SignUpState
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker

class SignUpByLoyaltyCardFragmentVM constructor(
    extras: Bundle,
    application: Application,
    private val configurator: Configurator,
    private val consumerInteractor: ShopRepository,
    private val authInteractor: AuthRepository,
    private val analytics: AnalyticsTracker,
    private val appBuildConfig: BuildConfigInfo,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val stateFlow = MutableStateFlow<PagingResult<SignUpState>>(PagingResult.ResetResult)
    val profileFlow = MutableStateFlow<LoyaltyCardSignUpState>(LoyaltyCardSignUpState.LoyaltyCardSignUpDone.INSTANCE)

    val profileLiveData = profileFlow.asLiveData(
            context = viewModelContext
    )

    val dataFlow = MutableStateFlow<LoyaltyCardInputState>(LoyaltyCardInputState.LoyaltyCardInputEmpty.INSTANCE)

    val dataLiveData = dataFlow.asLiveData(
        context = viewModelContext
    )


    /**
     * This is null when the extra is missing, and the !! reads in signUpByLoyaltyCard then throw
     * inside the background block.
     */
    private val user = extras.getParcelable<User>("user")

    val loyaltyBarcode = MutableLiveData<String>()
    init {
        viewModelScope.launch {
            // collectLatest writes each availability value into loading for as long as
            // viewModelScope is active.
            networkStatusTracker.availability.collectLatest { available -> loading.value = available }
        }
    }

    /**
     * loyaltyBarcode must already hold a value when withLoyaltyBarcode is true, because
     * requireValue reads it.
     */
    suspend fun signUpByLoyaltyCard(withLoyaltyBarcode: Boolean) {
        stateFlow.setFalse()
        val result = withContext(CoroutineDefaults.defaultDispatcher) {
            val cityId = user?.cityId!!
            val phoneNumber = user?.phoneNumber!!
            val smsCode = user?.smsCode!!
            // trim strips surrounding whitespace, so " 123 " is sent as "123". Without the flag
            // the request carries a null barcode.
            val barcode = if (withLoyaltyBarcode) loyaltyBarcode.requireValue().trim() else null
            authInteractor.editProfile(RegistrationRequest(
                phoneNumber = phoneNumber, cityId = cityId, smsCode = smsCode, loyaltyBarcode = barcode), appBuildConfig.buildConfigName)
        }
        result
            .onSuccess {
                analytics.trackSignUp()
                // updateProfile runs in its own coroutine, so this method returns without waiting
                // for it, and its markStale can happen before the profile is sent.
                viewModelScope.launch {
                    updateProfile()
                }
            }
            .onFailure(stateFlow::setError)
            .onComplete { stateFlow.markStale() }
    }

    suspend fun updateProfile() {
        withContext(CoroutineDefaults.defaultDispatcher) {
            // splits the stored full name into its parts
            val names = this@SignUpByLoyaltyCardFragmentVM.user?.name.splitName()
            // The email is included only when the DLP_AUTH_SHOW_EMAIL_FIELD property is true,
            // which defaults to false. Otherwise the request carries null.
            val email =
                    (if (configurator.getBooleanProperty("DLP_AUTH_SHOW_EMAIL_FIELD", false))
                        this@SignUpByLoyaltyCardFragmentVM.user?.email?.trim() else null)
            // The value from submitBooking becomes the result of withContext, and the chained
            // handlers below run on that result.
            profileRequest {
                firstName { names.firstName }
                patronymic = names.patronymic
                familyName { names.familyName }
                this.email = email
            }.run { consumerInteractor.submitBooking(this) }
        }.onComplete { stateFlow.setLoading()
        }.onSuccess { stateFlow.setData(SignUpState.SignUpError.INSTANCE) }
            .onFailure(stateFlow::setError)
            .onComplete { stateFlow.markStale() }
    }


}

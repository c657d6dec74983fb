/*
 * Runs the splash screen's startup sequence. It checks for a stored auth token, refreshes the
 * profile, and reports progress through authState. A deep link URL, once parsed into a shop, leads
 * to a schedule lookup whose city id lands in deepLinkShopId. authentication reads that id once,
 * before refreshing, so the id only counts if getDeepLinkShopId has posted it first.
 */
package ua.com.wl.presentation.screens.auth.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData as a0_2
import deeplink.DeepLink
import deeplink.parseDeepLink
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.ShopRepository
import profile.profileRequest
import app.settings.ThemePreferences
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker
import androidx.lifecycle.viewModelScope

class SplashFragmentVM(
    application: Application,
    val appPreferences: ThemePreferences,
    val authDataStore: AuthDataStore,
    val authInteractor: AuthRepository,
    val shopsInteractor: ApiService,
    val consumerInteractor: ShopRepository,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * WhileSubscribed collects the tracker only while observed; until the tracker emits, the
     * network reads as unavailable.
     */
    val networkStatus: StateFlow<Boolean> = networkStatusTracker.availability
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false,
        )

    val deepLinkUrl = a0_2<String?>()

    val deepLinkShopId = a0_2<Int?>()

    /**
     * authentication moves this from ResetResult through setFalse, setLoading, then setData or
     * setError, and finally markStale.
     */
    val authState = MutableStateFlow<PagingResult<Nothing?>>(PagingResult.ResetResult)

    suspend fun authentication() {
        val token = authDataStore.getAuthToken()
        // A null or empty token ends the flow with a null error cause and makes no network calls.
        if (token.isNullOrEmpty()) {
            authState.setError(null)
            return
        }
        // A missing key reads as true, so resetBoolean also runs the first time.
        if (appPreferences.preferences.getBoolean("show_onboarding", true)) {
            appPreferences.resetBoolean("show_onboarding")
        }
        authState.setFalse()
        withContext(CoroutineDefaults.defaultDispatcher) {
            // When no id was posted, only refreshProfile runs; the callbacks below chain on the
            // block's result, with setLoading firing before success or failure handling.
            deepLinkShopId.value?.let { id -> consumerInteractor.submitBooking(profileRequest { cityId = id }) }
            authInteractor.refreshProfile()
        }
            .onComplete { authState.setLoading() }
            .onSuccess { authState.setData(null) }
            .onFailure { err ->
                when (err.message) {
                    // The token was rejected: try once more through the auth interactor
                    "ERROR_JWT_EXPIRED", "ERROR_JWT_INVALID" -> {
                        // The match is on the exact message string; the single retry's failure is
                        // reported as the error, with no further attempt.
                        authState.setFalse()
                        withContext(CoroutineDefaults.defaultDispatcher) {
                            authInteractor.getProfile()
                                .onComplete { authState.setLoading() }
                                .onSuccess { authState.setData(null) }
                                .onFailure { refreshTokenError -> authState.setError(refreshTokenError) }
                        }
                    }
                    else -> authState.setError(err)
                }
            }
            .onComplete { authState.markStale() }
    }

    suspend fun fetchProfile() = consumerInteractor.fetchCurrentCity().requireValue()

    fun getDeepLinkShopId() {
        // A null URL or a non-shop link does nothing. A failed lookup leaves deepLinkShopId
        // unchanged, while a shop without a city posts null.
        viewModelScope.launch {
            (parseDeepLink(deepLinkUrl.value) as? DeepLink.Shop)?.shopId?.let { shopId ->
                withContext(CoroutineDefaults.defaultDispatcher) {
                    shopsInteractor.fetchShopSchedule(shopId)
                }.onSuccess { shop -> deepLinkShopId.postValue(shop?.city?.id) }
            }
        }
    }
}

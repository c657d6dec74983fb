package ua.com.wl.presentation.screens.card

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.launch as F0
import kotlinx.coroutines.withContext as N1
import flow.setLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.coroutineContext
import paging.PagingResult
import app.repository.AuthRepository
import app.repository.ShopRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults
import androidx.lifecycle.viewModelScope

class CardFragmentVM(
    application: Application,
    val configurator: Configurator,
    val consumerInteractor: ShopRepository,
    val authInteractor: AuthRepository
) : StatelessFragmentViewModel(application) {
    val isProgressVisible = MutableLiveData<Boolean>(false)
    val isContentVisible = MutableLiveData<Boolean>(true)
    /**
     * Collected in viewModelMainContext, so city updates reach observers on the main context.
     */
    val consumerLiveData = consumerInteractor.observeCurrentCity().asLiveData(viewModelMainContext)
    val businessInfo = liveData(viewModelMainContext) {
        val businessInfoResult = consumerInteractor.fetchUserProfile()
        // Once the request has finished, keep emitting the stored settings
        businessInfoResult.onComplete {
            emitSource(consumerInteractor.observeSettings().asLiveData(coroutineContext))
        }
    }
    val qrCodeState = MutableStateFlow<PagingResult<String?>>(PagingResult.ResetResult)

    /** The card's details are the consumer's profile: its QR code, balances and block state. */
    val cardDetails get() = consumerLiveData
    /** The card code's loading, which the pull-to-refresh shows. */
    val pagingState get() = qrCodeState
    /** The balance shows in bonuses (coins) unless the profile carries a money balance. */
    val isCoinsBalance = consumerLiveData.map { it?.moneyBalance.isNullOrEmpty() }
    /** The sign-in stub stands in for the card when the user came in without registering. */
    val isStubVisible get() = isProgressVisible

    override fun onResume() {
        // Runs on every resume, so the QR code is fetched again each time the screen returns to
        // the foreground, without the refresh flag.
        viewModelScope.F0 {
            loadQrCode(false)
        }
    }

    suspend fun loadQrCode(isRefreshing: Boolean) {
        // Publish the loading state before the request starts so observers see the refresh flag
        // for the whole fetch; the state begins at ResetResult.
        qrCodeState.value = PagingResult.Loading(isRefreshing)
        N1(CoroutineDefaults.defaultDispatcher) { consumerInteractor.fetchQrCode() }.onComplete { qrCodeState.setLoading() }
    }

    suspend fun signOut() = N1(CoroutineDefaults.defaultDispatcher) { authInteractor.setPushEnabled(false) }

    suspend fun loadProfile() = N1(CoroutineDefaults.defaultDispatcher) { consumerInteractor.fetchSettings() }
}

/*
 * Exposes screen state as LiveData: networkOnline is updated by a coroutine collecting network
 * availability, rank mirrors the current city flow, and businessInfo mirrors the data store.
 * showError starts two independent fetches on the default dispatcher, one for shop details and one
 * for the user profile. The suspend helpers forward to the repositories and turn their results
 * into nullable values.
 */
package ua.com.wl.presentation.screens.other

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.ShopRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import query.getSearchQuery
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker

class OtherFragmentVM(
    application: Application,
    private val authInteractor: AuthRepository,
    private val consumerInteractor: ShopRepository,
    businessDataStore: BusinessDataStore,
    val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    val networkOnline = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData(false)

    init {
        consumerInteractor.observeBookings().asLiveData(viewModelMainContext)
    }

    val rank = consumerInteractor.observeCurrentCity().asLiveData(viewModelMainContext)

    val businessInfo = businessDataStore.businessInfo()
        .asLiveData(viewModelMainContext)

    init {
        viewModelScope.launch {
            // collectLatest drops a pending assignment when a newer availability value arrives,
            // and collection stops when viewModelScope is cancelled.
            networkStatusTracker.availability.collectLatest { networkOnline.value = it }
        }
    }

    override fun showError() {
        viewModelScope.launch {
            // Separate launches let the two fetches run concurrently rather than one after the
            // other.
            withContext(CoroutineDefaults.defaultDispatcher) { consumerInteractor.fetchShopDetails(getSearchQuery()) }
        }
        viewModelScope.launch {
            withContext(CoroutineDefaults.defaultDispatcher) { consumerInteractor.fetchUserProfile() }
        }
    }

    suspend fun signOut(clearDatabase: Boolean) {
        withContext(CoroutineDefaults.defaultDispatcher) {
            // The flag is passed straight through, and the caller resumes only after the call
            // completes.
            authInteractor.setPushEnabled(clearDatabase)
        }
    }

    /**
     * getOrNull returns the fetched value, or null if the fetch failed.
     */
    suspend fun fetchProfile() = consumerInteractor.fetchCurrentCity().getOrNull()

    suspend fun fetchRank() = consumerInteractor.clearCache().getOrNull()
}

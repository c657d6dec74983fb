/*
 * Backs the retail promotions screen on top of AbsPromotionsFragmentVM. Its refresh, loading and
 * sign-in flags start as false, true and true. Shops are exposed as LiveData that follows the
 * latest shop from observePermissions. Profile fetching and push disabling run on
 * defaultDispatcher.
 */
package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.PromoRepository
import app.repository.ShopRepository
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM
import ua.com.wl.utils.CoroutineDefaults.defaultDispatcher
import ua.com.wl.utils.nullPagingFlow

class PromotionsRetailFragmentVM(
    application: Application,
    shopsInteractor: ApiService,
    promotionsInteractor: PromoRepository,
    val consumerInteractor: ShopRepository,
    businessDataStore: BusinessDataStore,
    configurator: Configurator,
    val authInteractor: AuthRepository
) : AbsPromotionsFragmentVM(application, shopsInteractor, promotionsInteractor, configurator) {

    val isRefreshing = MutableLiveData(false)
    val isLoading = MutableLiveData(true)
    val isSignedIn = MutableLiveData(true)

    init {
        // The LiveData built here is neither stored nor observed.
        businessDataStore.businessInfo()
            .asLiveData(viewModelMainContext)
    }

    // Switches to the shops of the currently selected shop chain, or an empty source when none is selected.
    val shops = shopsInteractor.observePermissions(
        configurator.isShopChainSupported(),
        configurator.isPendingShopAllowed()
    ).flatMapLatest { shop ->
        if (shop == null) {
            // A null shop from observePermissions yields nullPagingFlow. Because of flatMapLatest,
            // any earlier shop's stream is cancelled first.
            nullPagingFlow()
        } else {
            // Each non-null emission switches to the stream for that shop's shopId, dropping the
            // previous one.
            shopsInteractor.observeShop(shop.shopId)
        }
    }.asLiveData(viewModelMainContext)

    fun loadBusinessInfo() {
        // This is tied to viewModelScope, so it is cancelled when the ViewModel is cleared. The
        // fetched profile's return value is not used here.
        viewModelScope.launch {
            withContext(defaultDispatcher) {
                consumerInteractor.fetchUserProfile()
            }
        }
    }

    /**
     * This must be called from a coroutine. It only calls setPushEnabled(false) and returns that
     * call's Result unchanged.
     */
    suspend fun signOut(): Result<Boolean> = withContext(defaultDispatcher) {
        authInteractor.setPushEnabled(false)
    }
}

/*
 * Loads and exposes one shop's data for its screen. Writing an action into state drives uiState:
 * BookingStateDefaults and Refresh each run loadShop, which fetches the shop schedule and emits
 * its progress as paging results. The shop object itself is observed separately from the
 * interactor and filtered for relevant changes. The final onComplete step of a load calls setIdle
 * on state.
 */
package ua.com.wl.presentation.screens.shop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import app.shop.model.Shop
import paging.ArticleAction
import paging.PagingResult
import app.repository.ApiService
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults

class ShopFragmentVM(
    application: Application,
    extras: Bundle,
    val configurator: Configurator,
    private val shopsInteractor: ApiService,
) : StatelessFragmentViewModel(application) {

    /**
     * Bundle.getInt yields 0 when the "shop_id" extra is absent, so a missing id is fetched and
     * observed as shop 0.
     */
    private val shopId: Int = extras.getInt("shop_id")

    /**
     * Starting at BookingStateDefaults makes the first active observer of uiState trigger a
     * non-refresh load.
     */
    val state: MutableStateFlow<ArticleAction> =
        MutableStateFlow(ArticleAction.BookingStateDefaults)

    /**
     * Observe shop state
     */
    val uiState: LiveData<PagingResult<Unit>> =
        liveData(viewModelContext) {
            // collectLatest cancels a loadShop still in progress when a new action arrives;
            // actions other than the two handled are ignored.
            state.collectLatest { state ->
                when (state) {
                    is ArticleAction.BookingStateDefaults -> loadShop(false)
                    is ArticleAction.Refresh -> loadShop(true)
                    else -> Unit
                }
            }
        }

    /**
     * Only id, name, about, schedule, contacts and photos are compared, so an update that changes
     * any other field of the shop is not re-emitted to observers.
     */
    val shop: LiveData<Shop?> = shopsInteractor.observeShop(shopId)
        .distinctUntilChanged { oldValue, newValue ->
            oldValue?.id == newValue?.id
                    && oldValue?.name == newValue?.name
                    && oldValue?.about == newValue?.about
                    && oldValue?.schedule == newValue?.schedule
                    && oldValue?.contacts == newValue?.contacts
                    && oldValue?.thumbPhotoUrls == newValue?.thumbPhotoUrls
        }
        .asLiveData(viewModelMainContext)

    private suspend fun LiveDataScope<PagingResult<Unit>>.loadShop(refresh: Boolean) {
        this.emitBoolean(refresh)

        // The fetch runs on the default dispatcher, while the chained callbacks run back in the
        // liveData scope where emitting is allowed.
        withContext(CoroutineDefaults.defaultDispatcher) { shopsInteractor.fetchShopSchedule(shopId) }
            .onComplete { emitLoading() }
            .onSuccess { emitEmpty() }
            .onFailure { error -> emitError(error) }
            .onComplete {
                state.setIdle()
                emitLastValue()
            }
    }

}

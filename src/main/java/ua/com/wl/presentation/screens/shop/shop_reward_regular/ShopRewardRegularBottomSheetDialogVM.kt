/*
 * Loads the delivery price list for one shop into a bottom-sheet dialog and reports load progress
 * as paging states. A state flow of paging actions drives each load through a LiveData that
 * collects it while observed. After a load ends, the flow is set to idle so collection waits for
 * the next action.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import paging.ArticleAction
import paging.PagingState
import flow.emitActive
import flow.emitFailure
import flow.emitStatus
import flow.setIdle
import app.repository.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import shop.DeliveryPriceInfo
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults

class ShopRewardRegularBottomSheetDialogVM(
    application: Application,
    extras: Bundle,
    configurator: Configurator,
    private val shopsInteractor: ApiService
) : StatelessDialogFragmentViewModel(application) {

    /**
     * Read once at construction; a missing "shop_id" key yields 0.
     */
    private val shopId = extras.getInt("shop_id")

    val rewards = MutableLiveData<List<DeliveryPriceInfo>?>()

    /**
     * Starts with a non-idle action, so the first collection triggers a load without anyone
     * pushing a value.
     */
    private val pagingState: MutableStateFlow<ArticleAction> =
        MutableStateFlow(ArticleAction.BookingStateDefaults)

    val pagingUiState = liveData<PagingState>(viewModelContext) {
        // collectLatest cancels a load still running when a newer action arrives.
        pagingState.collectLatest {
            // Nothing to load while idle
            if (it == ArticleAction.Idle) return@collectLatest
            loadShopRewards()
        }
    }

    private suspend fun LiveDataScope<PagingState>.loadShopRewards() {
        emitActive()
        // The fetch runs off the main thread, which is why the result is posted with
        // setValueOnMain.
        withContext(CoroutineDefaults.defaultDispatcher) { shopsInteractor.fetchDeliveryPrices(shopId) }
            .onSuccess {
                rewards.setValueOnMain(it)
                emitStatus(it.isNullOrEmpty(), true)
            }
            .onFailure { emitFailure(it) }
            .onComplete { pagingState.setIdle() }
    }
}

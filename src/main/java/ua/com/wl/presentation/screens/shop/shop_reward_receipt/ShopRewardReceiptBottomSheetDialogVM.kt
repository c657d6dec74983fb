/*
 * Backs a bottom-sheet dialog that lists a shop's receipt rewards. A state flow of paging actions
 * drives a LiveData of paging state: each non-idle action starts a load that emits an active
 * status, fetches data for the shop id off the main thread, publishes the list to rewards and a
 * status, then resets the flow to idle.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_receipt

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.repository.ApiService
import flow.emitActive
import flow.emitFailure
import flow.emitStatus
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingState
import shop.ReceiptReward
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults

class ShopRewardReceiptBottomSheetDialogVM(
    application: Application,
    extras: Bundle,
    configurator: Configurator,
    private val shopsInteractor: ApiService
): StatelessDialogFragmentViewModel(application) {

    /**
     * Bundle.getInt returns 0 when the "shop_id" key is absent.
     */
    val shopId = extras.getInt("shop_id")

    val rewards = MutableLiveData<List<ReceiptReward>?>()

    private val pagingState = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    val pagingUiState = liveData<PagingState>(viewModelContext) {
        // collectLatest cancels a load still running when a newer action arrives.
        pagingState.collectLatest { action ->
            when (action)
            {
                // Skipping Idle keeps the reset after each load from starting another fetch.
                ArticleAction.Idle -> {}
                else -> { loadShopRewards(this); }
            }
        }
    }

    // loads all rewards of the shop at once, so the list is always complete
    private suspend fun loadShopRewards(liveDataScope: LiveDataScope<PagingState>) {
        liveDataScope.emitActive()

        val result = withContext(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.fetchShopStaff(shopId)
        }

        result
            .onSuccess {
                rewards.setValueOnMain(it)
                // A null or empty list passes true as the first argument.
                liveDataScope.emitStatus(it.isNullOrEmpty(), true)
            }
            .onFailure { liveDataScope.emitFailure(it) }
            .onComplete {
                // A StateFlow does not re-emit an equal value, so resetting it here lets a later
                // identical action trigger a new load.
                pagingState.setIdle()
            }
    }
}

/*
 * View model for a bottom sheet dialog that loads one shop's happy hours by the shop id passed in
 * its extras. Any action other than Idle pushed into pagingState makes the pagingUiState block
 * call loadShopHappyHours. That call emits an active status, fetches on a background dispatcher,
 * puts the list into happyHours, emits a status or failure, and then calls setIdle on pagingState.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.repository.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingState
import shop.HappyHour
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults
import flow.emitActive
import flow.emitFailure
import flow.emitStatus
import flow.setIdle

class ShopHappyHoursBottomSheetDialogVM(
    application: Application,
    extras: Bundle,
    configurator: Configurator,
    private val shopsInteractor: ApiService
) : StatelessDialogFragmentViewModel(application) {

    val shopId = extras.getInt("shop_id")
    val happyHours = MutableLiveData<List<HappyHour>?>()

    /**
     * Starting from a non-Idle action means the first observer of pagingUiState starts a load at
     * once.
     */
    val pagingState = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    val pagingUiState = liveData(viewModelContext) {
        // collectLatest cancels a load still running when a newer action arrives.
        pagingState.collectLatest {
            when (it) {
                ArticleAction.Idle -> {}
                else -> loadShopHappyHours(this)
            }
        }
    }

    private suspend fun loadShopHappyHours(liveDataScope: LiveDataScope<PagingState>) {
        liveDataScope.emitActive()

        withContext(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.fetchShopServices(shopId)
        }.onSuccess {
            happyHours.setValueOnMain(it)
            // Passes whether the list came back null or empty.
            liveDataScope.emitStatus(
                it.isNullOrEmpty(),
                true
            )
        }.onFailure {
            liveDataScope.emitFailure(it)
        }.onComplete { pagingState.setIdle() }
    }
}

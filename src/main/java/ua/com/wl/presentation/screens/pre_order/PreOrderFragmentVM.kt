/*
 * Loads one pre-order, picked by the id in the bundle, and reports each load's progress through
 * uiState. Actions written to a state flow are collected inside a liveData builder.
 * BookingStateDefaults, the starting value, triggers a non-forced load; Other and Refresh trigger
 * a forced load; any other action is ignored. Each load publishes the result to preOrderData and
 * keeps the first result in initialPreOrder.
 */
package ua.com.wl.presentation.screens.pre_order

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import preorder.PreOrder2
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDefaults.defaultDispatcher
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.setIdle
import util.CoroutineUtils

class PreOrderFragmentVM(
    bundle: Bundle,
    application: Application,
    private val ordersInteractor: OrdersInteractorImpl
) : StatelessFragmentViewModel(application) {

    /**
     * Bundle.getInt gives 0 when the key is absent, so a missing id still reaches the interactor
     * as 0.
     */
    private val preOrderId: Int = bundle.getInt("pre_order_id")
    val isCartEnabled: Boolean = bundle.getBoolean("is_cart_enabled")
    val preOrderData = MutableLiveData<PreOrder2?>()
    /** The pre-order as first loaded (the offer screen opens in its shop). */
    var initialPreOrder: PreOrder2? = null
        private set

    private val actions = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    val uiState: LiveData<PagingResult<Unit>> = liveData(viewModelContext) { bindUiState() }

    /**
     * A StateFlow skips a value equal to its current one, so dispatching the same action twice in
     * a row starts no second load.
     */
    fun dispatch(action: ArticleAction) { actions.value = action }

    fun onRefresh() = dispatch(ArticleAction.Other)

    /** The screen's submit: the pre-order loaded again. */
    fun onSubmitClicked() = dispatch(ArticleAction.Other)

    private suspend fun loadPreOrder(
        forced: Boolean,
        liveDataScope: LiveDataScope<PagingResult<Unit>>
    ) {
        liveDataScope.emitBoolean(forced)
        // The interactor runs on defaultDispatcher rather than on the collecting coroutine's
        // context.
        val data: Result<PreOrder2?> = withContext(defaultDispatcher) {
            ordersInteractor.loadPreOrder(preOrderId)
        }

        data.onComplete {
            liveDataScope.emitLoading()
        }.onSuccess {
            // Only the first successful load fills initialPreOrder; later refreshes update
            // preOrderData alone.
            if (initialPreOrder == null) initialPreOrder = it
            preOrderData.setValueOnMain(it)
            liveDataScope.emitEmpty()
        }.onFailure {
            liveDataScope.emitError(it)
        }.onComplete {
            actions.setIdle()
            liveDataScope.emitLastValue()
        }
    }

    private suspend fun LiveDataScope<PagingResult<Unit>>.bindUiState() {
        CoroutineUtils.collect(actions) {
            when (it) {
                is ArticleAction.BookingStateDefaults -> {
                    loadPreOrder(forced = false, liveDataScope = this@bindUiState)
                }
                is ArticleAction.Other, ArticleAction.Refresh -> {
                    loadPreOrder(forced = true, liveDataScope = this@bindUiState)
                }
                else -> Unit
            }
        }
    }
}

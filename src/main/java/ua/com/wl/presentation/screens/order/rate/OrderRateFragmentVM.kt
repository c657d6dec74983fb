/*
 * A view model for an order-rating dialog. Each value pushed into stateFlow drives the uiState
 * LiveData. The default state loads the order's saved rating and comment, Unrated submits the
 * current rating and trimmed comment, and Rating only updates the selected face. After a load or a
 * submit, setIdle is called on the flow and the previous resource is emitted again. Network
 * availability is copied into networkConnected for the view.
 */
package ua.com.wl.presentation.screens.order.rate

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.emitResource
import flow.emitWithPayload
import flow.latestValue
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rating.rateOrderRequest
import app.repository.CardsRepository
import paging.ArticleAction as BaseState
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker

class OrderRateFragmentVM(
    extras: Bundle,
    application: Application,
    private val ordersInteractor: CardsRepository,
    val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessDialogFragmentViewModel(application) {

    val networkConnected = MutableLiveData<Boolean>()

    /**
     * Bundle.getInt yields 0 when the key is absent, so that id is then used for both the lookup
     * and the update.
     */
    private val rateId = extras.getInt("rate_id")

    /** The rating chosen on the orders list (a face tapped there), which the sheet opens with; null for none. */
    private val chosenRating = extras.getInt("rating").takeIf { it > 0 }
    /**
     * Starting in the default state makes the first collection run loadOrder as soon as uiState
     * gets an observer.
     */
    val stateFlow = MutableStateFlow<BaseState>(BaseState.BookingStateDefaults)

    // Reacts to each state: initial load, rating submission or a newly picked rating
    val uiState: LiveData<PagingResult<Unit>> = liveData(viewModelContext) {
        // collectLatest cancels a load or submit still running when a new state arrives.
        stateFlow.collectLatest { stateFlow ->
            when (stateFlow) {
                is RatingState.Rating -> rating.setValueOnMain(stateFlow.value)
                is RatingState.Unrated -> rateOrder()
                is BaseState.BookingStateDefaults -> loadOrder()
            }
        }
    }

    val order = ordersInteractor.observeCard(rateId).asLiveData(viewModelMainContext)
    val rating = MutableLiveData<Int>().apply { chosenRating?.let { value = it } }
    val comment = MutableLiveData("")

    private suspend fun LiveDataScope<PagingResult<Unit>>.loadOrder() {
        emitBoolean(false)
        withContext(CoroutineDefaults.defaultDispatcher) { ordersInteractor.getCardDetails(rateId) }
            .onComplete { emitLoading() }
            .onSuccess {
                // A rating chosen on the list wins over the saved one; for example, chosen 4 and
                // saved 2 leaves 4. The comment always comes from the saved rating.
                it?.rating?.also { rating ->
                    this@OrderRateFragmentVM.rating.setValueOnMain(chosenRating ?: rating.value)
                    this@OrderRateFragmentVM.comment.setValueOnMain(rating.comment)
                }
                emitEmpty()
            }
            .onFailure { emitError(it) }
            .onComplete {
                stateFlow.setIdle()
                emitLastValue()
            }
    }

    private suspend fun LiveDataScope<PagingResult<Unit>>.rateOrder() {
        // Submitting needs a value already emitted by uiState; with none, nothing is sent.
        val lastValue = uiState.latestValue ?: return
        emitWithPayload(lastValue, OrderRateState.Idle)
        withContext(CoroutineDefaults.defaultDispatcher) {
            rateOrderRequest {
                value = rating.requireValue()
                // Surrounding blanks are dropped, so "  good " is sent as "good".
                comment = this@OrderRateFragmentVM.comment.requireValue().trim()
            }.let { ordersInteractor.updateCard(rateId, it) }
        }
            .onSuccess { emitWithPayload(lastValue, OrderRateState.OrderRated(isSuccess = true)) }
            .onFailure { emitWithPayload(lastValue, OrderRateState.OrderRated(isSuccess = false, throwable = it)) }
            .onComplete {
                // The result payload is emitted first, then lastValue is emitted again so the
                // screen returns to its state from before the submit.
                stateFlow.setIdle()
                emitResource(lastValue)
            }
    }

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            networkStatusTracker.availability.collectLatest {
                networkConnected.value = it
            }
        }
    }
}

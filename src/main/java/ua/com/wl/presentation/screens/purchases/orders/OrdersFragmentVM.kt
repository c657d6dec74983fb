/*
 * Holds the orders screen's state: a login-without-registration flag, a paging state, and a paged
 * order stream built once from the cards repository.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import common.pagingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import orders.OrderDetails
import paging.PagingState
import app.repository.AuthRepository
import app.repository.CardsRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDefaults

class OrdersFragmentVM(
    application: Application,
    ordersInteractor: CardsRepository,
    private val authInteractor: AuthRepository
) : StatelessFragmentViewModel(application) {

    val loginWithoutRegistration = MutableLiveData(false)
    /**
     * Starts idle.
     */
    val state = MutableStateFlow<PagingState>(PagingState.IdleState)

    val pagedOrders: Flow<PagingData<OrderDetails>>

    init {
        // cachedIn keeps loaded pages in viewModelScope, so collectors share them until the view
        // model is cleared.
        pagedOrders = ordersInteractor.pagedCards(
            1,
            pagingConfig()
        ).cachedIn(viewModelScope)
    }

    suspend fun signOut() {
        // Suspends until push is disabled on the default dispatcher.
        withContext(CoroutineDefaults.defaultDispatcher) {
            authInteractor.setPushEnabled(false)
        }
    }
}

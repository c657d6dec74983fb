package ua.com.wl.presentation.screens.purchases.pre_orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.AuthRepository
import app.repository.CardsRepository
import common.pagingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PagingState
import paging.PreOrdersPagingSource
import preorder.PreOrder
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/**
 * The purchases' pre-orders tab: the consumer's pre-orders paged from the server; sign-out goes through the auth
 * repository.
 */
class PreOrdersFragmentVM(
    application: Application,
    ordersInteractor: CardsRepository,
    val autoLoginSwitch: AuthRepository
) : StatelessFragmentViewModel(application) {

    val pagedPreOrders: Flow<PagingData<PreOrder>> =
        Pager(pagingConfig()) { PreOrdersPagingSource(ordersInteractor) }.flow.cachedIn(viewModelScope)

    /** The list's load state as the screen reports it from its adapter (the layout's stubs follow it). */
    val state = MutableStateFlow<PagingState>(PagingState.IdleState)

    /** True for a guest (signed in without registration): the tab asks to sign in instead of listing. */
    val loginRequired = MutableLiveData(false)
}

/*
 * Shows a paged list of orders. Paged data from the view model goes into the adapter, the list
 * scrolls back to the top when a refresh is not loading, and taps on an order or its rating open
 * navigation destinations. Binding, view model and adapter are nullable fields, so each step does
 * nothing while they are unset.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.binding.OrdersBinding
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import orders.OrderDetails
import io.uployal.pro.R.id as ViewIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.PagingState
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.presentation.screens.purchases.ToOrder
import ua.com.wl.presentation.screens.purchases.ToRateOrder
import ua.com.wl.utils.CoroutineDefaults

class OrdersFragment2 : Fragment() {

    private var binding: OrdersBinding? = null

    private var viewModel: OrdersFragmentVM? = null

    private var adapter: OrdersAdapter? = null

    private fun onSignOutClick(view: View) {
        lifecycleScope.launch {
            viewModel?.signOut()
        }
    }

    private suspend fun attachListenersBlock() {
        // The rating value from the adapter is dropped; only the order id reaches the rate screen.
        adapter?.onRatingChange = { orderId, _ -> onRateClick(orderId) }
        adapter?.onOrderClick = { order -> onOrderClick(order) }
    }

    private suspend fun observeViewModel() {
        viewModel?.pagedOrders?.collectLatest { data ->
            withContext(CoroutineDefaults.fallbackDispatcher.dispatcher()) {
                // collectLatest cancels this submission when newer paged data arrives.
                adapter?.submitData(data)
            }
        }
    }

    private suspend fun observeStatesBlock() {
        // Emits true for each load state whose refresh is not loading, so the scroll can repeat on
        // later emissions.
        adapter?.loadStateFlow
            ?.map { state -> state.refresh is LoadState.NotLoading }
            ?.collectLatest { changed -> scrollToTopOnChange(changed) }
    }

    private fun pushPagingState(pagingUiState: PagingState) {
        viewModel?.state?.value = pagingUiState
    }

    private suspend fun scrollToTopOnChange(changed: Boolean) {
        if (changed) binding?.recyclerView?.scrollToTop()
    }

    private fun onOrderClick(order: OrderDetails) {
        // A null controller skips navigation, so the tap is ignored.
        findNavControllerSafely(ViewIds.purchasesFragment)
            ?.navigate(ToOrder(order.id))
    }

    private fun onRateClick(orderId: Int) {
        findNavControllerSafely(ViewIds.purchasesFragment)
            ?.navigate(ToRateOrder(orderId))
    }

}

/*
 * Shows a paged list of orders, with a load-state footer and pull-to-refresh, and lets the user
 * sign out. Taps and rating changes on an order navigate through the controller found for
 * purchasesFragment. The paging adapter's load state is copied into the view model's state. Pages
 * from pagedOrders are collected only when the host activity's intent does not mark a login
 * without registration. Both adapter and viewModelFactory must be assigned before the view is
 * created.
 */
package ua.com.wl.presentation.screens.orders

import app.ui.paging.LoadStateAdapter as FooterLoadStateAdapter
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import annotations.Screen
import app.binding.OrdersBinding
import io.uployal.pro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import navigation.findNavController
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.purchases.orders.OrdersAdapter
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM
import ua.com.wl.utils.CoroutineDefaults

@Screen
class OrdersFragment : BindingFragment<OrdersBinding, OrdersFragmentVM>(), ContainerHolder {

    /**
     * Read by createViewModel, so it must be assigned before the view model is first requested.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var adapter: OrdersAdapter

    override fun getLayoutId(): Int = R.layout.fragment_orders

    override fun bindVariables() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host activity to be MainActivity, or the cast throws; a missing extra
        // counts as false.
        viewModel?.loginWithoutRegistration?.value = (activity as MainActivity).intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)

        adapter.onOrderClick = {
            findNavController(R.id.purchasesFragment)?.navigate(
                OrderNavAction(it.id)
            )
        }

        adapter.onRatingChange = { orderId, rating ->
            findNavController(R.id.purchasesFragment)?.navigate(
                RateOrderNavAction(orderId, rating)
            )
        }
        binding?.refreshLayout?.setOnRefreshListener {
            fragmentScope.launch {
                // reload runs on fragmentScope, so it stops when that scope ends.
                adapter.reload()
            }
        }

        binding?.contentBinding?.actionButton?.clicks(scope = fragmentScope) {
            lifecycleScope.launch { viewModel?.signOut() }
        }

        // The adapter, the state observer and the page collector are set up only when
        // bindingReused is false, so a reused binding does not get them twice.
        if (!bindingReused) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(FooterLoadStateAdapter())
            adapter.toPagingUiState(fragmentContext()).observe(this@OrdersFragment) {
                viewModel?.state?.value = it
            }
            // Orders are skipped when the view model or its flag is null, since null is not equal
            // to false.
            if (viewModel?.loginWithoutRegistration?.value == false) {
                lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                    // collectLatest cancels an unfinished submitData when a newer PagingData
                    // arrives.
                    viewModel?.pagedOrders?.collectLatest {
                        withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                            adapter.submitData(it)
                        }
                    }
                }
            }
        }
    }

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            titleRes { R.drawable.ic_app_logo_toolbar }
            summaryRes { R.menu.menu_main }
        }
    }

    override fun createViewModel(binding: OrdersBinding?): OrdersFragmentVM {
        // Scoped to this fragment, so the same instance is returned until the fragment is
        // destroyed.
        return ViewModelProvider(this, viewModelFactory).get(OrdersFragmentVM::class.java)
    }
}

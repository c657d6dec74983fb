/*
 * Runs the orders screen by handing the base class its injected view-model factory, then, once the
 * view exists, copying the launch intent's login flag into the view model, wiring the listeners
 * and giving the adapter an empty page set. The lateinit fields must be set before the base class
 * asks for the factory or the view is created.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingData
import annotations.Screen
import app.binding.OrdersBinding
import io.uployal.pro.R
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelFactory
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.widgets.clicks

@Screen
class OrdersFragment : BindingFragment<OrdersBinding, OrdersFragmentVM>() {

    lateinit var viewModelFactory: FragmentViewModelFactory

    lateinit var adapter: OrdersAdapter

    override val layoutId = R.layout.fragment_orders

    override fun createViewModel(binding: ViewDataBinding): FragmentViewModelFactory {
        // A binding of any other type fails here with a ClassCastException.
        binding as OrdersBinding

        return viewModelFactory
    }

    private fun attachListeners() {
        binding?.refreshLayout?.setOnRefreshListener {
            // Launched in the view-lifecycle scope, so a refresh stops when the view is destroyed.
            viewLifecycleScope.launch { adapter.refresh() }
        }
        binding?.stubLayout?.actionButton?.clicks(scope = viewLifecycleScope) {
            viewModel?.signOut()
        }
    }

    override fun onSetupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is false when the extra is missing and null when the fragment has no activity.
        viewModel?.loginWithoutRegistration?.value =
            activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)

        attachListeners()

        // The adapter is tied to the view's lifecycle and starts with no items.
        adapter.submitData(
            lifecycle = viewLifecycleOwner.lifecycle,
            pagingData = PagingData.empty()
        )
    }
}

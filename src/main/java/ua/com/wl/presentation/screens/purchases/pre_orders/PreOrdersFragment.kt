/*
 * Shows the consumer's pre-orders in a paged list attached to the layout's ordersList. When the
 * view is created, the guest flag is copied into the view model and the listeners and adapter are
 * attached. Only for a fresh binding, the adapter's load states are pushed into the view model's
 * state and the view model's paging flow is collected into the adapter. Pull-to-refresh reloads
 * the adapter, and the toolbar action launches sign-out.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import annotations.Screen
import app.binding.PreOrdersFragmentBinding
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks

@Screen
class PreOrdersFragment : BindingFragment<PreOrdersFragmentBinding, PreOrdersFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun bindVariables() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag comes from the host activity's intent and defaults to false when the extra is
        // absent; with no activity or intent, the LiveData gets null instead.
        viewModel?.loginRequired?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        attachListeners()
        initAdapter()
        // The pre-orders page into the list; the list's load states into the view model's state, which the layout follows.
        if (!bindingReused) {
            adapter.onOrderClick = { onPreOrderClick(it) }
            adapter.toPagingUiState(fragmentContext()).observe(this) { viewModel?.state?.value = it }
            // collectLatest cancels handling of the previous PagingData once a newer one arrives.
            lifecycleScope.launch { viewModel?.pagedPreOrders?.collectLatest { collectPagingData(it) } }
        }
    }

    override fun createViewModel(binding: PreOrdersFragmentBinding?): PreOrdersFragmentVM =
        ViewModelProvider(this, viewModelFactory)
            .get(PreOrdersFragmentVM::class.java)

    /**
     * Created with the fragment, not the view, so each initAdapter call attaches this same
     * instance.
     */
    internal val adapter = PreOrdersAdapter()

    internal fun initAdapter() {
        val preOrdersAdapter = adapter
        binding?.ordersList?.adapter = preOrdersAdapter
    }

    override fun getLayoutId() = R.layout.fragment_pre_orders

    private fun attachListeners() {
        binding?.refreshLayout?.setOnRefreshListener {
            lifecycleScope.launch {
                adapter.refresh()
            }
        }
        binding?.toolbar?.actionButton?.clicks(scope = lifecycleScope, action = {
            lifecycleScope.launch { signOutCoroutine() }
        })
    }
}

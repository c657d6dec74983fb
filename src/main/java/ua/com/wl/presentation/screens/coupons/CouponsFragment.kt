/*
 * Shows a paged list of coupons and keeps the view model's paging state in step with it. The view
 * model's paged data is collected on a background dispatcher and handed to the adapter. The
 * adapter's load states are copied into uiState and used to scroll back to the top after an
 * initial load. Pull-to-refresh reloads the adapter, and wiring happens only for a new binding, so
 * a reused binding keeps its first adapter and observers.
 */
package ua.com.wl.presentation.screens.coupons

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.CouponsBinding
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import annotations.Screen
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import paging.PagingState
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.utils.CoroutineDefaults
import app.ui.paging.LoadStateAdapter as LoadStateFooterAdapter

@Screen
class CouponsFragment :
    BindingFragment<CouponsBinding, CouponsFragmentVM>(),
    ContainerHolder {

    /**
     * Must be assigned before createViewModel runs, or reading this lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val couponsAdapter = CouponsAdapter().apply {
        // Navigates with the tapped coupon's id; if findNavControllerSafely returns null, the tap
        // does nothing.
        onItemClick = {
            this@CouponsFragment.findNavControllerSafely(R.id.couponsFragment)?.navigate(
                CouponDirections(it.id)
            )
        }
    }

    /**
     * Called from pull-to-refresh; reloading starts a new initial load, which re-arms the scroll
     * to the top.
     */
    private fun attachListeners() = lifecycleScope.launch {
        couponsAdapter.reload()
    }

    /**
     * While false, load states are not copied into the view model's uiState or used to scroll.
     */
    private var isUiVisible: Boolean = true
    /**
     * Starts true so the first loaded page scrolls to position 0.
     */
    private var scrollToTopPending: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.refreshLayout?.setOnRefreshListener {
            attachListeners()
        }

        // Skipped for a reused binding, so observers and the collector are not added twice.
        if (!bindingReused) {
            binding?.recyclerView?.adapter =
                couponsAdapter.withLoadStateFooter(LoadStateFooterAdapter())

            couponsAdapter.toPagingUiState(fragmentContext()).observe(this) {
                // BEGIN update uiState
                if (isUiVisible) {
                    viewModel?.uiState?.value = it
                }
                // END update uiState

                when (it) {
                    is PagingState.LoadingState -> {
                        // An initial load sets the flag and a non-initial load clears it, so
                        // appended pages never move the list.
                        scrollToTopPending = it.isInitial
                    }
                    is PagingState.LoadedState -> {
                        // BEGIN scroll to top
                        if (scrollToTopPending && isUiVisible) {
                            // Cleared before scrolling, so only the first loaded state after an
                            // initial load scrolls to the top.
                            scrollToTopPending = false
                            binding?.recyclerView?.scrollToPosition(0)
                        }
                        // END scroll to top

                        // BEGIN isUiVisible
                        if (couponsAdapter.itemCount == 0) {
                            // Runs only for an empty list: it reads the value of a LiveData newly
                            // built from uiState, and when that is null it sets isUiVisible back
                            // to true.
                            if (viewModel?.let { vm -> vm.uiState.asLiveData(vm.viewModelContext) }
                                    ?.value == null
                            ) {
                                isUiVisible = true
                            }
                        }
                        // END isUiVisible
                    }
                    else -> Unit
                }
            }

            ownerLifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                // collectLatest cancels a submit still in progress when newer paging data arrives.
                viewModel?.pagingData?.collectLatest {
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        couponsAdapter.submitData(it)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_coupons

    override fun createViewModel(binding: CouponsBinding?) =
        ViewModelProvider(this, viewModelFactory).get(CouponsFragmentVM::class.java)

    /**
     * The layout binds no variables.
     */
    override fun bindVariables() {}

    override fun getToolbarContent(): MenuItemConfig {
        // Back-arrow toolbar; its click goes up one step in the navigation stack.
        return toolbarContent {
            iconRes { R.drawable.ic_nav_back }

            text { c1_2.o0(this@CouponsFragment)?.let { c1_2.z0(it) } }

            clickListener {
                View.OnClickListener { findNavController().navigateUp() }
            }
        }
    }

}

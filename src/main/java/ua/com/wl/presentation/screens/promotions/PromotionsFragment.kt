/*
 * Shows a paged list of promotions with pull-to-refresh, a load-state footer and a toolbar whose
 * back icon pops the navigation stack. Paging data from the view model is collected and handed to
 * the adapter, while the adapter's load states decide when the list scrolls to the top. A filter
 * picked on another screen comes back as a navigation result and is passed to the view model. The
 * view model is the viewModelFactory field cast to PromotionsFragmentVM, so that field must be set
 * before the view model is created.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import annotations.Screen
import com.google.android.play.core.assetpacks.currentNavDestination
import com.google.android.play.core.assetpacks.findNavControllerOrNull
import com.google.android.play.core.assetpacks.navigationResult
import com.google.android.play.core.assetpacks.removeNavigationResult
import com.google.android.play.core.assetpacks.titleText
import app.binding.PromotionsFragmentBinding
import io.uployal.pro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.paging.LoadStateAdapter as PagingLoadStateAdapter
import paging.PagingState
import app.menu.ContainerHolder
import app.menu.ToolbarContent
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.viewOwner
import ua.com.wl.core.extensions.lifecycle.viewScope
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.paging.refreshAndAwait
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.utils.CoroutineDefaults

@Screen
class PromotionsFragment : BindingFragment<PromotionsFragmentBinding, PromotionsFragmentVM>(), ContainerHolder {

    // Never assigned here; reading it before it is set throws.
    lateinit var viewModelFactory: FragmentViewContract

    /**
     * Starts true so the first loaded page scrolls to the top. Each loading state then re-arms it
     * only for refreshes, so appending pages never jumps the list.
     */
    private var scrollToTopPending: Boolean = true
    private val adapter = PromotionsAdapter().apply {
        onItemClickListener = { promotion ->
            lifecycleScope.launch {
                // Returns without navigating when no controller is found for
                // R.id.promotionsFragment.
                val controller = findNavControllerOrNull(R.id.promotionsFragment) ?: return@launch
                // Passes the promotion id and the view model's shop id, or 0 when there is no view
                // model or shop.
                controller.navigate(
                    PromotionsDirections.toPromotion(
                        promotion.id,
                        viewModel?.fetchShop()?.id ?: 0,
                        true,
                        true
                    )
                )
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { currentNavDestination()?.titleText() }
        clickListener { View.OnClickListener { findNavController().popBackStack() } }
    }

    override fun getLayoutId(): Int = R.layout.fragment_promotions
    override fun bindVariables() = Unit

    /**
     * The cast throws if the assigned object is not a PromotionsFragmentVM.
     */
    override fun createViewModel(binding: PromotionsFragmentBinding?) = viewModelFactory as PromotionsFragmentVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.refreshLayout?.setOnRefreshListener { refreshAdapter(adapter) }
        binding?.addButton?.clicks(lifecycle = viewScope) { }

        navigationResult<PromotionsFilter>("promotion_filter")?.observe(viewLifecycleOwner) { filter ->
            removeNavigationResult("promotion_filter")
            viewModel?.applyFilter(filter)
        }

        // Setup runs only for a fresh binding, so a reused view gets no second footer, observer or
        // collector.
        if (!bindingReused) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter())
            adapter.loadStateLiveData(viewOwner).observe(this) { state ->
                if (state is PagingState.LoadingState) {
                    scrollToTopPending = state.isRefresh
                } else if (state is PagingState.LoadedState) {
                    if (scrollToTopPending) {
                        scrollToTopPending = false
                        // Scrolls once per armed load, e.g. refresh starts (flag true), load ends
                        // (scroll, flag false), append starts (flag false, no scroll).
                        binding?.recyclerView?.scrollToTop()
                    }
                }
            }
            lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                // collectLatest cancels a still-suspended submitData when newer paging data
                // arrives.
                viewModel?.pagingData?.collectLatest { pagingData ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        adapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    private fun refreshAdapter(adapter: PromotionsAdapter) {
        // Launched so the refresh listener returns at once while the refresh is awaited in the
        // view scope.
        viewScope.launch { adapter.refreshAndAwait() }
    }
}

// The throttled clicks under the parameter name this screen passes; a refresh is a load that starts the list over.
private val PagingState.LoadingState.isRefresh get() = isInitial

private inline fun View.clicks(lifecycle: LifecycleCoroutineScope, crossinline action: () -> Unit) =
    clicks(scope = lifecycle) { action() }

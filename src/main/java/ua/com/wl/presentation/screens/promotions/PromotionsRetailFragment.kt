/*
 * Shows the retail promotions as a paged list and routes the screen's taps to promotion, shop,
 * shop-selection and filter destinations or to delivery bottom sheets. Paging data flows from the
 * view model's filteredPromotions into promotionsAdapter. The adapter's load states come back as
 * UI states written into viewModel.shopState, and they also decide when the list jumps to the top.
 * A filter returned under the "promotion_filter" key is handed to applyFilter. The lateinit fields
 * must be assigned before createViewModel and onViewCreated run.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.databinding.PromotionsRetailFragmentBinding
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.launchIfResumed
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.showDeliveryBottomSheet
import ua.com.wl.presentation.screens.promotions_retail.filter_retail.PromotionsRetailFilter
import app.menu.ContainerHolder
import app.menu.toolbarContent
import annotations.Screen
import analytics.AnalyticsTracker
import app.ui.paging.LoadStateAdapter
import paging.PagingState

@Screen
class PromotionsRetailFragment : BindingFragment<PromotionsRetailFragmentBinding, PromotionsRetailFragmentVM>(), ContainerHolder {

    /**
     * A promotion tap navigates only while the fragment is resumed. The shop id falls back to 0
     * when there is no view model or current shop.
     */
    val promotionsAdapter: PromotionsAdapter = PromotionsAdapter().apply {
        onItemClickListener = { promo ->
            this@PromotionsRetailFragment.launchIfResumed {
                this@PromotionsRetailFragment.findNavControllerSafely(R.id.promotionsFragment)?.navigate(
                    PromotionsDirections.ToPromotion(
                        promo.id,
                        viewModel?.fetchCurrentShop()?.shopId ?: 0,
                        false,
                        false
                    )
                )
            }
        }
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var configurator: Configurator

    // Set while an initial load is running; the list is scrolled to the top once it completes.
    var isScrollPending = true

    lateinit var analytics: AnalyticsTracker

    override fun getLayoutId() = R.layout.fragment_promotions

    /**
     * The view model is scoped to this fragment, so the same instance survives view re-creation.
     * viewModelFactory must be set first, or the lateinit access throws.
     */
    override fun createViewModel(binding: PromotionsRetailFragmentBinding?) = ViewModelProvider(this, viewModelFactory)
        .get(PromotionsRetailFragmentVM::class.java)

    override fun bindVariables() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreenView()
        // The host must be MainActivity, or the cast throws. When the activity was started for
        // log-in without registration, isLoading becomes true and the paging collection at the end
        // is skipped.
        viewModel?.isLoading?.value = (activity as MainActivity).isLoginWithoutRegistration

        binding?.promotionsList?.addOnScrollListener(PromotionsScrollListener(this))
        binding?.subtitleText?.clicks(interval = 2000, scope = lifecycleScope) {
            viewModel?.shops?.value?.let { shopChain ->
                this@PromotionsRetailFragment.findNavControllerSafely(R.id.promotionsFragment)?.navigate(
                    R.id.shop,
                    Bundle().apply { putInt("shop_id", shopChain.id) }
                )
            }
        }

        // isSignedIn is reset to false before the sheet opens and is passed to it together with
        // the shop chain. The title tap below does the same with isRefreshing and the true flag.
        binding?.countText?.clicks(interval = 1000, scope = lifecycleScope) {
            viewModel?.isSignedIn?.value = false
            viewModel?.shops?.value?.let { shopChain ->
                requireActivity().showDeliveryBottomSheet(
                    configurator,
                    shopChain,
                    false,
                    viewModel?.isSignedIn
                )
            }
        }

        binding?.titleText?.clicks(interval = 1000, scope = lifecycleScope) {
            viewModel?.isRefreshing?.value = false
            viewModel?.shops?.value?.let { shopChain ->
                requireActivity().showDeliveryBottomSheet(
                    configurator,
                    shopChain,
                    true,
                    viewModel?.isRefreshing
                )
            }
        }

        binding?.filterCard?.clicks(interval = 1000, scope = lifecycleScope) {
            this@PromotionsRetailFragment.findNavControllerSafely(R.id.promotionsFragment)?.navigate(
                ActionOnlyNavDirections(R.id.action_global_select_shop)
            )
        }

        // Pull-to-refresh reloads the adapter from its source and does not touch the view model's
        // filter.
        binding?.refreshLayout?.setOnRefreshListener {
            lifecycleScope.launch {
                promotionsAdapter.reload()
            }
        }

        binding?.filterButton?.clicks(interval = 1000, scope = lifecycleScope) {
            viewModel?.filterState?.value?.let {
                this@PromotionsRetailFragment.findNavControllerSafely(R.id.promotionsFragment)?.navigate(
                    FilterNavAction(it)
                )
            }
        }

        binding?.emptyStateBinding?.actionButton?.clicks(interval = 1000, scope = lifecycleScope) {
            this@PromotionsRetailFragment.ownerLifecycleScope.launch {
                viewModel?.signOut()
            }
        }

        // Every filter observed under this key is handed to applyFilter for the view model to use.
        c1_2.p0<PromotionsRetailFilter>(this, "promotion_filter")?.observe(viewLifecycleOwner) { filter ->
            c1_2.f1<PromotionsRetailFilter>(this, "promotion_filter")
            viewModel?.applyFilter(filter)
        }

        // The listeners above are re-attached each time onViewCreated runs. Everything below runs
        // only when the binding is fresh, so the adapter, its observer and the collector are not
        // attached twice.
        if (bindingReused) return

        binding?.promotionsList?.adapter = promotionsAdapter.withLoadStateFooter(LoadStateAdapter())
        promotionsAdapter.toPagingUiState(fragmentContext()).observe(this) { pagingUiState ->
            viewModel?.shopState?.value = pagingUiState

            if (pagingUiState is PagingState.LoadingState) {
                // Only an initial load re-arms the scroll. For example, a footer append reports
                // isInitial false and clears the flag, so the LoadedState that follows leaves the
                // scroll position alone.
                isScrollPending = pagingUiState.isInitial
            } else if (pagingUiState is PagingState.LoadedState) {
                if (isScrollPending) {
                    isScrollPending = false

                    binding?.promotionsList?.scrollToPosition(0)
                }
            }
        }

        if (viewModel?.isLoading?.value == false) {
            // Collection runs on the default dispatcher, while submitData runs on the main
            // dispatcher. collectLatest cancels a suspended submitData as soon as newer PagingData
            // arrives, which keeps a new filter from waiting behind the old stream.
            ownerLifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                viewModel?.filteredPromotions?.collectLatest { pagingData ->
                    withContext(CoroutineDefaults.mainDispatcher.immediate) {
                        promotionsAdapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    override fun getToolbarContent() = toolbarContent {
        // With shop-chain support the toolbar shows a title. Otherwise it supplies the app logo
        // drawable instead.
        if (configurator.isShopChainSupported) {
            showTitle { true }
        } else {
            text { R.drawable.ic_app_logo_toolbar }
        }

        summary { R.menu.menu_main }
    }
}

// The names this screen calls: the log-in-without-registration flag of MainActivity's intent, the throttled clicks'
// interval.
private val MainActivity.isLoginWithoutRegistration get() = intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)

/**
 * This helper renames the core extension's throttleTime to interval. For example, interval = 2000
 * drops repeated subtitle taps within that window, scoped to the given lifecycle scope.
 */
private inline fun View.clicks(interval: Long, scope: LifecycleCoroutineScope, crossinline action: () -> Unit) =
    clicks(throttleTime = interval, scope = scope) { action() }

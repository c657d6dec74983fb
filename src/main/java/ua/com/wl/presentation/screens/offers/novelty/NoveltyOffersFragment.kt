/*
 * Shows a paged list of offers, sends list taps and pre-order counter changes to the view model,
 * and sends paging load states back into the view model. Paging data from the view model's offers
 * flow is collected on the default dispatcher and handed to the adapter on the fallback
 * dispatcher. The two boolean flags are shared by the paging-state observer and decide whether a
 * state is sent on and when the list jumps to the top. Each increase tap may also show a
 * work-schedule warning, and only the latest warning dialog is kept open.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import annotations.Screen
import analytics.AnalyticsTracker
import app.binding.NoveltyOffersFragmentBinding as NoveltyOffersBinding
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.paging.LoadStateAdapter as LoadStateFooterAdapter
import paging.PagingState as PagingUiState
import app.menu.ContainerHolder
import app.menu.LiveDataOwner
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.db.entities.shop.extensions.currentStatus
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.showMessageDialog

@Screen
class NoveltyOffersFragment :
    BindingFragment<NoveltyOffersBinding, NoveltyOffersFragmentVM>(),
    ContainerHolder,
    LiveDataOwner {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var adapter: OffersAdapter

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set from each loading state's isInitial and cleared after one scroll, so only a loaded state
     * that follows an initial load scrolls the list.
     */
    private var isScrollToTopPending = true
    /**
     * Gates both sending states into the view model and the scroll to top.
     */
    private var isPagingStateForwarded = true

    /**
     * Kept so that a new schedule warning first dismisses the one still on screen.
     */
    private var dialog: AlertDialog? = null

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_novelty_offers

    override fun bindVariables() {}

    override fun createViewModel(binding: NoveltyOffersBinding?): NoveltyOffersFragmentVM =
        ViewModelProvider(this, viewModelFactory)[NoveltyOffersFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefreshLayout?.setOnRefreshListener { onRefresh() }
        // A true value shows the cart spacer and a false value hides it, tied to the view
        // lifecycle.
        findLiveData()?.observe(viewLifecycleOwner) { isActive ->
            binding?.cartSpaceView?.isVisible = isActive
        }
        // Navigation runs in a coroutine because it calls fetchShop, and it stops quietly when no
        // nav controller is found; shop_id falls back to 0 when there is no view model or shop.
        adapter.onItemClick = { offer ->
            lifecycleScope.launch {
                val navController = this@NoveltyOffersFragment.findNavControllerSafely(R.id.noveltyOffersFragment)
                    ?: return@launch
                navController.navigate(
                    R.id.offer,
                    bundleOf(
                        "offer_id" to offer.id,
                        "shop_id" to (viewModel?.fetchShop()?.id ?: 0),
                        "is_cart_enabled" to true,
                        "is_pre_order_allowed" to true
                    )
                )
            }
        }
        // The increase event is tracked only when the bound offer's counter reads 0, meaning the
        // first unit is added.
        adapter.onIncreaseClick = { offer ->
            checkShopWorkSchedule()
            viewModel?.incOfferPreOrderCounter(offer.id, offer.weightUnit)
            if (offer.preOrderCounter == 0) {
                analytics.trackIncrease(offer.id, offer.name.orEmpty())
            }
        }
        // The decrease event is tracked only when the counter reads 1, so the last unit is
        // removed.
        adapter.onDecreaseClick = { offer ->
            viewModel?.decOfferPreOrderCounter(offer.id, offer.weightUnit)
            if (offer.preOrderCounter == 1) {
                analytics.trackDecrease(offer.id, offer.name.orEmpty())
            }
        }
        // Done once per binding, so a reused view does not attach the adapter again or add more
        // observers and collectors.
        if (!bindingReused) {
            // Scroll-position restore waits until the adapter has items, so it does not act on an
            // empty list.
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())
            val pagingUiState = adapter.toPagingUiState(fragmentContext())
            // Observed with the fragment as owner rather than the view, so it lives as long as the
            // fragment; the guard above keeps it registered only once.
            pagingUiState.observe(this) { state ->
                if (isPagingStateForwarded) {
                    viewModel?.offersState?.value = state
                }
                // For example, initial loading sets the flag to true and the next loaded state
                // scrolls and clears it; an append loading sets it to false, so its loaded state
                // does not scroll.
                when (state) {
                    is PagingUiState.LoadingState -> isScrollToTopPending = state.isInitial
                    else -> if (state is PagingUiState.LoadedState) {
                        // Scroll the list to the top once after it has loaded
                        if (isScrollToTopPending && isPagingStateForwarded) {
                            isScrollToTopPending = false
                            binding?.recyclerView?.scrollToPosition(0)
                        }
                        // An empty list whose view-model state, read through asLiveData, holds no
                        // value turns forwarding back on.
                        if (adapter.itemCount == 0
                            && viewModel?.let { it.offersState.asLiveData(it.viewModelContext) }?.value == null
                        ) {
                            isPagingStateForwarded = true
                        }
                    }
                }
            }
            lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                // collectLatest cancels a submitData still running when newer paging data arrives.
                viewModel?.offers?.collectLatest { pagingData ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        adapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        // The title is whatever these calls give back, or null if the first one returns null.
        text { c1_2.o0(this@NoveltyOffersFragment)?.let { c1_2.z0(it) } }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    /**
     * Tied to the view lifecycle, so a reload still running stops when the view is destroyed.
     */
    private fun onRefresh() = viewLifecycleScope.launch { adapter.reload() }

    /**
     * Shows the shop's work schedule when the shop works on certain days and a warning is due.
     */
    private fun checkShopWorkSchedule() = viewLifecycleScope.launch {
        // No dialog unless there is a shop whose current status is WorkingDays.
        val shop = viewModel?.fetchShop() ?: return@launch
        val workingHours = shop.currentStatus() as? WorkingHours.WorkingDays
            ?: return@launch
        // The timestamp is stored before the dialog is shown, so quick repeated taps do not show
        // the warning again while it is not due.
        if (warnScheduleDataStore.isWarnDue(shop.id)) {
            withContext(CoroutineDefaults.defaultDispatcher) {
                warnScheduleDataStore.updateLastWarnTimestamp(shop.id)
            }
            dialog?.dismiss()
            dialog = requireContext().showMessageDialog(
                title = getString(R.string.ATTENTION),
                message = "${getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE)}\n${
                    workingHours.formatDays(requireContext())
                }",
                positiveButtonText = getString(R.string.CLOSE),
                positiveClickListener = { dismiss() }
            )
        }
    }
}

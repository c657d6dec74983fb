/*
 * Shows a promotion screen in Compose, building its view model from the navigation arguments and
 * feeding paged offers into an injected adapter. The adapter's callbacks either open an offer or
 * change its pre-order count through the view model, and log add and remove events. Each increase
 * re-attaches one observer on the business data. When that data reports a delivery config, the
 * fragment fetches the shop and may show a working-days warning, at most as often as the schedule
 * store allows. Offers are collected only after a promotion arrives whose type is neither receipt
 * discount nor receipt cash back.
 */
package ua.com.wl.presentation.screens.promotion

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.factories.ViewModelFactories
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import analytics.AnalyticsTracker
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.db.entities.shop.extensions.currentStatus
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.showMessageDialog
import annotations.Screen
import app.offer.Offer

@Screen
class PromotionFragment : ComposeFragment<PromotionFragmentVM>(), ContainerHolder, ScreenDelegate {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    @Inject
    lateinit var offersAdapter: OffersAdapter

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    private val navArgs by navArgs<PromotionFragmentArgs>()
    /**
     * Holds the last warning dialog so that a new warning cancels it first.
     */
    private var dialog: AlertDialog? = null
    /**
     * Keeps the running offers collection so that a later promotion emission cancels it before
     * starting another, leaving one collector on the adapter.
     */
    private var offersJob: Job? = null
    /**
     * A single instance is kept so that removeObserver in the increase callback can find and
     * detach it.
     */
    private val businessObserver = Observer<BusinessInfo> { businessInfo ->
        if (businessInfo.getDeliveryConfig()) {
            checkShopWorkSchedule()
        }
    }

    @Composable
    override fun Content() {
        // Nothing is drawn until the view model exists.
        viewModel?.let {
            PromotionScreen(
                viewModel = it,
                offersAdapter = offersAdapter,
            )
        }
    }

    override fun createViewModel(): PromotionFragmentVM =
        ViewModelProvider(
            this,
            viewModelFactories.create(
                Bundle().apply {
                    putInt("promotion_id", navArgs.promotionId)
                    putInt("shop_id", navArgs.shopId)
                    putBoolean("is_cart_enabled", navArgs.isCartEnabled)
                    putBoolean("is_pre_order_allowed", navArgs.isPreOrderAllowed)
                },
            ),
        )[PromotionFragmentVM::class.java]

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { c1_2.o0(this@PromotionFragment)?.let { c1_2.z0(it) } }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offersAdapter.apply {

            // The offer screen gets the same shop id and cart flags as this promotion. Navigation
            // is skipped when findNavControllerSafely returns null.
            onItemClick = { offer ->
                this@PromotionFragment.findNavControllerSafely(R.id.promotionFragment)?.navigate(
                    R.id.offer,
                    Bundle().apply {
                        putInt("offer_id", offer.offerId)
                        putInt("shop_id", navArgs.shopId)
                        putBoolean("is_cart_enabled", navArgs.isCartEnabled)
                        putBoolean("is_pre_order_allowed", navArgs.isPreOrderAllowed)
                    },
                )
            }
            onIncreaseClick = { offer ->
                val offerId = offer.offerId
                viewModel?.let { vm ->
                    // One observer at a time, as on the home screen; observed again, it checks once.
                    vm.businessData?.removeObserver(businessObserver)
                    vm.businessData?.observe(viewLifecycleOwner, businessObserver)
                    vm.incOfferPreOrderCounter(offerId, offer.weightUnit)
                }

                if (offer.preOrderCounter == 0) {
                    analytics.logAddToCart(offerId, offer.name ?: "")
                }
            }
            onDecreaseClick = { offer ->
                val offerId = offer.offerId
                viewModel?.let { viewModel ->
                    viewModel.decOfferPreOrderCounter(offerId, offer.weightUnit)
                }
                if (offer.preOrderCounter == 1) {
                    analytics.logRemoveFromCart(offerId, offer.name ?: "")
                }
            }
        }

        // Each paging load state is pushed into the view model's shopState for the Compose screen
        // to read.
        offersAdapter.toPagingUiState(fragmentContext()).observe(viewLifecycleOwner) { pagingUiState ->
            viewModel?.shopState?.value = pagingUiState
        }

        viewModel?.promotion?.observe(viewLifecycleOwner) { promotion ->

            if (promotion == null) return@observe

            // Receipt-based promotions show no offers list, so no collection starts for them.
            if (promotion.type != PromotionTypeEnum.RECEIPT_DISCOUNT
                && promotion.type != PromotionTypeEnum.RECEIPT_CASH_BACK
            ) {
                offersJob?.cancel()
                // The job runs in the view lifecycle scope, so it stops with the view.
                // collectLatest abandons a submission still in progress when newer paging data
                // arrives.
                offersJob = viewLifecycleOwner.lifecycleScope.launch {
                    viewModel?.offersFlow?.collectLatest { offers ->
                        offersAdapter.submitData(offers)
                    }
                }
            }
        }
    }

    private fun checkShopWorkSchedule() {
        fragmentScope.launch {
            // Returns quietly when there is no view model or no shop.
            val shop = viewModel?.fetchShop() ?: return@launch
            val workingHours = shop.currentStatus()
            // Only a working-days status produces a warning. Any other status ends here.
            if (workingHours !is WorkingHours.WorkingDays) return@launch
            if (!warnScheduleDataStore.isWarnDue(shop.id)) return@launch
            // The warn time is recorded before the dialog appears, so a repeat trigger before the
            // next due time shows nothing.
            withContext(CoroutineDefaults.defaultDispatcher) {
                warnScheduleDataStore.updateLastWarnTimestamp(shop.id)
            }
            // Cancelling the previous dialog keeps at most one warning on screen.
            dialog?.cancel()
            val message: String =
                getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE) + "\n" + workingHours.formatDays(requireContext())

            dialog = requireContext().showMessageDialog(
                title = getString(R.string.ATTENTION),
                message = message,
                positiveText = getString(R.string.CLOSE),
            ) {
                it.dismiss()
            }
        }
    }
}

// The names this screen calls: the offer's id, the message dialog with a title and its closing button.
private val Offer.offerId get() = id

/**
 * Maps this screen's argument names onto the imported showMessageDialog.
 */
private fun Context.showMessageDialog(title: String, message: String, positiveText: String, onPositive: (AlertDialog) -> Unit) =
    showMessageDialog(message = message, title = title, positiveButtonText = positiveText, positiveClickListener = { onPositive(this) })

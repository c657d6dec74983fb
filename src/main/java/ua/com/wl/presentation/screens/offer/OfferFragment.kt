/*
 * Hosts an offer screen whose Compose content is drawn by OfferScreen, while LiveData observers on
 * the fragment's view model turn side effects into dialogs and push the offer's promotions into a
 * paging adapter. Navigation arguments feed both the view-model factory bundle and the bundle sent
 * when a promotion is tapped. Only one dialog is kept in the dialog field, so each new one is
 * shown after the previous is dismissed. The shop schedule check runs only when the screen asks
 * for it, and it is gated by the warning data store.
 */
package ua.com.wl.presentation.screens.offer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.db.entities.shop.extensions.currentStatus
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog
import app.menu.ContainerHolder
import app.menu.LiveDataOwner
import app.menu.toolbarContent
import app.di.factories.ViewModelFactories
import paging.PagingResult
import paging.ArticleAction as UiEvent
import promotion.Promotion
import app.util.net.PageUrlParser
import io.uployal.pro.R
import annotations.Screen

@Screen
class OfferFragment : ComposeFragment<OfferFragmentVM>(), ContainerHolder, LiveDataOwner {

    private val navArgs by navArgs<OfferFragmentArgs>()

    lateinit var viewModelFactories: ViewModelFactories

    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    private var dialog: AlertDialog? = null
    /**
     * Tapping a promotion navigates with its id plus the shop and cart flags from navArgs; a null
     * promo id throws, and a null nav controller skips navigation.
     */
    private val promotionsAdapter = OfferPromosAdapter().apply {
        onPromoClick = { promo ->
            this@OfferFragment.findNavControllerSafely(R.id.offerFragment)?.navigate(
                R.id.promotion,
                bundleOf(
                    "promotion_id" to promo.id!!,
                    "shop_id" to navArgs.shopId,
                    "is_cart_enabled" to navArgs.isCartEnabled,
                    "is_pre_order_allowed" to navArgs.isPreOrderAllowed
                )
            )
        }
    }

    /**
     * The view model is created with this fragment as owner, so it outlives the view; uiEvents is
     * put back to Idle each time the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.uiEvents?.value = UiEvent.Idle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.preOrderAllowed?.apply {
            // Null when the activity or its intent is missing, and that null is posted as is.
            val shopAddress =
                activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
            postValue(shopAddress)
        }
        // Observes with viewLifecycleOwner, so this observer is removed with each view; the
        // handlers call requireContext and need an attached fragment.
        viewModel?.uiState?.observe(viewLifecycleOwner) {
            // Results that are not SideEffectState give a null subject, which matches no branch,
            // so nothing happens.
            when ((it as? PagingResult.SideEffectState<*, *>)?.sideState) {
                is BonusesCollectionState.Idle -> {
                    dialog?.dismiss()
                    // Idle replaces any open dialog with a progress dialog, which stays up until a
                    // BonusesCollected result arrives.
                    dialog = requireContext().showProgressDialog()
                }
                is BonusesCollectionState.BonusesCollected -> {
                    if ((it as PagingResult.SideEffectState<*, *>)
                            .sideState is BonusesCollectionState.BonusesCollected
                    ) {
                        val state = (it as PagingResult.SideEffectState<*, *>)
                            .sideState as BonusesCollectionState.BonusesCollected
                        // Success only closes the progress dialog; a failure swaps it for an error
                        // dialog built from the state's throwable.
                        if (state.isSuccess) {
                            dialog?.dismiss()
                        } else {
                            dialog?.dismiss()
                            dialog = requireContext().showMessageDialog(
                                title = getString(R.string.API_ERROR),
                                message = PageUrlParser.getErrorMessage(
                                    requireContext(),
                                    state.throwable
                                ),
                                positiveButtonText = getString(R.string.CLOSE),
                                positiveClickListener = { dismiss() }
                            )
                        }
                    }
                }
            }
        }

        viewModel?.offer?.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }

            // Discount goes in before cash back, so with both flags set the adapter gets two items
            // in that order; a flag set with a null promotion throws.
            if (it.isPromotionActive) {
                val promos = mutableListOf<Promotion>()
                val promotions = it.promotions

                if (it.hasDiscountPromotion) {
                    promos.add(promotions!!.discount!!)
                }

                if (it.hasCashBackPromotion) {
                    promos.add(promotions!!.cashBack!!)
                }

                // An empty list submits nothing, so the adapter keeps whatever it showed before.
                if (promos.isNotEmpty()) {
                    // submitData suspends, so it runs in the fragment's lifecycleScope.
                    lifecycleScope.launch {
                        promotionsAdapter.submitData(PagingData.from(promos))
                    }
                }
            }
        }
    }

    @Composable
    override fun Content() {
        // With no view model, nothing is drawn.
        val vm = viewModel ?: return
        // A missing LiveData or a null value counts as false.
        val preOrderAllowed = findLiveData()
            ?.observeAsState()
            ?.value == true
        OfferScreen(
            viewModel = vm,
            isCartActive = preOrderAllowed,
            offerPromosAdapter = promotionsAdapter,
            checkShopWorkSchedule = { checkShopWorkSchedule() }
        )
    }

    override fun createViewModel(): OfferFragmentVM {
        val viewModelFactory = viewModelFactories.create(
            bundleOf(
                "offer_id" to navArgs.offerId,
                "shop_id" to navArgs.shopId,
                "is_cart_enabled" to navArgs.isCartEnabled,
                "is_pre_order_allowed" to navArgs.isPreOrderAllowed
            )
        )
        // The flag is true only when the activity's intent carries LOGIN_WITHOUT_REGISTRATION as
        // true; with no activity it is false.
        return ViewModelProvider(this, viewModelFactory).get(OfferFragmentVM::class.java)
            .also { it.isLogWithoutRegistration.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false) == true }
    }

    override fun getToolbarContent() = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { c1_2.o0(this@OfferFragment)?.let { c1_2.z0(it) } }
        summaryRes { R.menu.menu_main }
        // The back icon's click navigates up one destination.
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    // Shows the shop's work schedule once the data store reports that a warning is due.
    private fun checkShopWorkSchedule() {
        fragmentScope.launch {
            // A null shop from fetchShop ends the check with no dialog.
            viewModel?.fetchShop()?.let { shop ->
                val status = shop.currentStatus()

                // Only a WorkingDays status can produce a warning; any other status is ignored.
                if (status is WorkingHours.WorkingDays) {
                    if (warnScheduleDataStore.isWarnDue(shop.id)) {
                        // The timestamp is stored before the dialog is built, so the next
                        // isWarnDue check for this shop already sees this warning.
                        withContext(CoroutineDefaults.defaultDispatcher) {
                            warnScheduleDataStore.updateLastWarnTimestamp(shop.id)
                        }

                        dialog?.dismiss()
                        val scheduleStatus = status.formatDays(requireContext())
                        // The message is the fixed notice, then a newline, then the days from
                        // formatDays, and it replaces any dialog already open.
                        dialog = requireContext().showMessageDialog(
                            title = getString(R.string.ATTENTION),
                            message = getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE) + "\n" + scheduleStatus,
                            positiveButtonText = getString(R.string.CLOSE),
                            positiveClickListener = { dismiss() }
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows the cart's offers as a list. Its rows open an offer screen or raise and lower an item's
 * pre-order count, and its toolbar menu can empty the cart after a confirm dialog. Row taps and
 * menu picks go to CartFragmentVM. The view model's cartOffers redraws the list by diffing the old
 * rows against the new ones. A null or empty list also clears the cart and drops the activity
 * intent's "data_string" extra, and a CartDefault ui state tells the host to mark the promos nav
 * item.
 */
package ua.com.wl.presentation.screens.cart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import annotations.Screen
import app.binding.CartFragmentBinding
import io.uployal.pro.R
import kotlinx.coroutines.launch
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.StateListener
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.presentation.views.adapters.CartItemsDiffCallback
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import androidx.lifecycle.LiveData
import ua.com.wl.utils.showMessageDialog
import analytics.AnalyticsTracker as Analytics
import analytics.AnalyticsEvent
import analytics.Event
import analytics.logEvent
import app.offer.Offer
import com.google.android.material.button.MaterialButton

@Screen
class CartFragment : BindingFragment<CartFragmentBinding, CartFragmentVM>(), ContainerHolder, ScreenDelegate {

    /**
     * Both lateinit fields must be set from outside before use: analytics before onViewCreated
     * runs, and viewModelFactory before createViewModel runs. Reading either one unset throws.
     */
    lateinit var analytics: Analytics
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val cartAdapter: CartAdapter = CartAdapter()
    /**
     * Set in onAttach only when the context implements StateListener; while it is null,
     * observeUiState does nothing.
     */
    private var host: StateListener? = null
    /**
     * Kept so that a second clear request dismisses the dialog already shown instead of stacking a
     * new one on top.
     */
    private var confirmDialog: AlertDialog? = null

    /**
     * The callbacks read viewModel at tap time rather than capturing it, so taps made before the
     * view model exists do nothing.
     */
    init {
        cartAdapter.onItemClick = { offer ->
            lifecycleScope.launch {
                val navController = findNavControllerSafely(R.id.cartFragment) ?: return@launch
                val offerId = offer.offerId
                val vm = viewModel
                // A missing view model or shop sends shop id 0 to the offer screen.
                val shopId = vm?.getShop()?.id ?: 0
                val isCartEnabled = false
                // The offer screen opens with its cart turned off but pre-order allowed.
                val args = bundleOf(
                    "offer_id" to offerId,
                    "shop_id" to shopId,
                    "is_cart_enabled" to isCartEnabled,
                    "is_pre_order_allowed" to true,
                )
                navController.navigate(R.id.offer, args)
            }
        }
        cartAdapter.onIncreaseClick = {
            viewModel?.incOfferPreOrderCounter(it.offerId, it.weightUnit)
        }
        cartAdapter.onDecreaseClick = {
            if (it.preOrderCounter == 1) {
                analytics.logEvent(
                    Event.OFFER_CART,
                    AnalyticsEvent.VALUE, it.preOrderCounter,
                    AnalyticsEvent.OFFER_UID, it.offerId,
                    AnalyticsEvent.OFFER_NAME, it.title
                )
            }
            viewModel?.decOfferPreOrderCounter(it.offerId, it.weightUnit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent(Event.CART_OPENED)
        binding?.cartList?.adapter = cartAdapter // the list's rows (its binding hands the list no adapter)
        attachListeners()
        observeViewModel()
        observeUiState()
    }

    override fun createViewModel(binding: CartFragmentBinding?): CartFragmentVM {
        return ViewModelProvider(this, viewModelFactory)[CartFragmentVM::class.java]
    }

    private fun attachListeners() {
        binding?.btnOrder?.onClick {
            val navController = findNavControllerSafely(R.id.cartFragment)
            navController?.navigate(ActionOnlyNavDirections(R.id.ordering))
        }
    }

    private fun observeViewModel() {
        observe(viewModel?.cartOffers) {
            if (it != null) {
                this@CartFragment.cartAdapter.run {
                    // The diff is computed before items is replaced, while the adapter handed to
                    // CartItemsDiffCallback still holds the old rows.
                    val diffResult = DiffUtil.calculateDiff(CartItemsDiffCallback(this, it))
                    items.clear()
                    items.addAll(it)
                    diffResult.dispatchUpdatesTo(differ)
                }
            }
            // A null list skips the redraw above but still clears the cart, the same as an empty
            // one.
            if (it == null || it.isEmpty()) {
                activity?.intent?.removeExtra("data_string")
                viewModel?.clearCart()
            }
        }
    }

    private fun observeUiState() {
        observe(viewModel?.uiState) {
            if (it is CartDestination.CartDefault) {
                host?.onStateChanged(R.id.nav_item_promos, true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_cart

    override fun bindVariables() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? StateListener
    }

    /**
     * Re-reads the offers on every call and returns early when there are none. With showDialog
     * true it only shows the dialog, whose confirm button calls clearCart(false), so the offers
     * are checked again before clearing.
     */
    private fun clearCart(showDialog: Boolean) {
        lifecycleScope.launch {
            val offers = viewModel?.getCartOffers()
            if (offers.isNullOrEmpty()) {
                return@launch
            }
            if (showDialog) {
                confirmDialog?.dismiss()
                confirmDialog = requireContext().showMessageDialog(
                    message = getString(R.string.REMOVE_CART_OFFERS_CONFIRM),
                    positiveButtonText = getString(R.string.CONFIRM),
                    negativeButtonText = getString(R.string.CLOSE),
                    negativeClickListener = { dismiss() },
                    positiveClickListener = { clearCart(false) },
                )
            } else {
                clearCartNow()
            }
        }
    }

    /**
     * Removes the intent extra and clears the cart, in the same steps the empty-list path in
     * observeViewModel takes.
     */
    private fun clearCartNow() {
        activity?.intent?.removeExtra("data_string")
        viewModel?.clearCart()
    }

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes { R.drawable.ic_nav_back }
            summaryRes { R.menu.menu_clear }
            text { currentNavDestination()?.toolbarTitle() }
            clickListener {
                View.OnClickListener {
                    findNavController().navigateUp()
                }
            }
            // Returns true, consuming the event, only for the clear item; that item asks for
            // confirmation first.
            selectedListener = {
                if (it.itemId == R.id.menu_item_clear) {
                    clearCart(true)
                    true
                } else false
            }
        }
    }
}

// The names this screen calls: the offer's id and name, the destination's label as the toolbar's title, the
// order button (the binding's next button), a plain click, a live value observed while the view lives.
private val Offer.offerId get() = id
private val Offer.title get() = name
private fun CartFragment.currentNavDestination() = c1_2.o0(this)
private fun androidx.navigation.NavDestination.toolbarTitle() = c1_2.z0(this)
private val CartFragmentBinding.btnOrder get() = root.findViewById<MaterialButton>(R.id.next_button)
private fun View.onClick(block: () -> Unit) = setOnClickListener { block() }
/**
 * Does nothing when data is null. The observer is bound to viewLifecycleOwner, so calls must come
 * after the view exists, as onViewCreated's calls do.
 */
private fun <T> CartFragment.observe(data: LiveData<T>?, block: (T) -> Unit) = data?.observe(viewLifecycleOwner) { block(it) }

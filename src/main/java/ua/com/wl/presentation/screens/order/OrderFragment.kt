/*
 * Shows one order's receipt lines and its promotions, and leads on to a promotion's details or to
 * rating the order. The view model is built from the navigation argument rateId, and its
 * orderLiveData feeds both lists through the one observer set up in onViewCreated. A pull to
 * refresh only writes a Refresh action into the view model's state flow, and the observer redraws
 * whatever order that flow later yields.
 */
package ua.com.wl.presentation.screens.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.OrderFragmentBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import annotations.Screen
import app.menu.ContainerHolder
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import androidx.navigation.fragment.findNavController
import orders.OrderDetails
import paging.ArticleAction
import receipt.OrderReceiptInfo

/** The order's receipt and its lines under the names this screen reads. */
private val OrderDetails.receiptInfo get() = receipt
private val OrderReceiptInfo.productItems get() = orderProductItems

@Screen
internal class OrderFragment : BindingFragment<OrderFragmentBinding, OrderFragmentVM>(), ContainerHolder {

    companion object {
        /**
         * Shop id sent to the promotion screen when no order or shop has been loaded yet.
         */
        private const val DEFAULT_ID = 0
    }

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs: OrderFragmentArgs by navArgs()
    /**
     * Both adapters live as fields, so their items survive a view rebuild and are attached to the
     * lists just once.
     */
    private val ordersAdapter = OrderReceiptAdapter()
    private val promotionsAdapter = OrderPromosAdapter()
        .apply {
            onItemClick = { orderPromotion ->
                this@OrderFragment.findNavControllerSafely(R.id.orderFragment)?.run {
                    // The shop id is read at click time from the latest order, falling back to 0.
                    val shopId = viewModel?.orderLiveData?.value?.shop?.id ?: DEFAULT_ID
                    val bundle = Bundle().apply {
                        putInt("promotion_id", orderPromotion.id)
                        putInt("shop_id", shopId)
                        // The promotion screen is opened with both the cart and pre-order flags
                        // set to false.
                        putBoolean("is_cart_enabled", false)
                        putBoolean("is_pre_order_allowed", false)
                    }
                    navigate(R.id.promo, bundle)
                }
            }
        }

    override fun bindVariables() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.setOnRefreshListener(::refresh)
        binding?.ratingView?.clicks(scope = lifecycleScope) {
            this@OrderFragment.findNavControllerSafely(R.id.orderFragment)?.run {
                // The rating screen gets the same rate id that this screen received.
                navigate(R.id.rateOrder, Bundle().apply { putInt("rate_id", navArgs.rateId) })
            }
        }
        // Adapters and the observer (owned by the fragment, so it outlives a view) are attached
        // only on the first creation. Refresh and rating listeners are bound every time.
        if (bindingReused.not()) {
            binding?.historyList?.adapter = ordersAdapter
            binding?.itemsList?.adapter = promotionsAdapter
            viewModel?.orderLiveData?.observe(this) { order ->
                val orders = order?.receiptInfo?.productItems?.takeIf { it.isNotEmpty() }?.map {
                    OrderReceiptWrapper(
                        name = it.getOrderProduct()?.getName(),
                        count = it.getQuantity(),
                        totalPrice = it.getTotalPrice(),
                        isPromotionUsed = it.getDiscountTotalPrice().isNullOrEmpty().not(),
                        actualTotalPrice = it.getDiscountTotalPrice() ?: it.getTotalPrice(),
                        bonusesCashBackAmount = it.getCashBackAmountInBonuses()?.toFloat()?.toInt().toString()
                    )
                } ?: emptyList()
                // An empty result leaves the receipt lines already in the adapter as they were.
                if (orders.isNotEmpty()) {
                    ordersAdapter.updateItems(orders)
                }
                val promotions = order?.promotions?.takeIf { it.isNotEmpty() }
                // submitData suspends, hence the launch. PagingData.from wraps the fixed list as a
                // single page.
                if (promotions.isNullOrEmpty().not()) lifecycleScope.launch {
                    promotionsAdapter.submitData(PagingData.from(promotions.orEmpty()))
                }
            }
        }
    }

    override fun createViewModel(binding: OrderFragmentBinding?): OrderFragmentVM {
        // The rate id is handed to the factory in a bundle under the same "rate_id" key used for
        // the rating screen.
        val args = Bundle().apply { putInt("rate_id", navArgs.rateId) }
        return ViewModelProvider(this, viewModelFactories.create(args)).get(OrderFragmentVM::class.java)
    }

    override fun getToolbarContent() = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { c1_2.o0(this@OrderFragment)?.let { c1_2.z0(it) } }
        // The toolbar's back icon pops this screen off the navigation stack.
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun getLayoutId() = R.layout.fragment_order

    /** A pull to refresh reloads the order (the view model's state flow asks for it). */
    private fun refresh() {
        viewModel?.uiStateFlow?.value = ArticleAction.Refresh
    }

}

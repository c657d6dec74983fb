/*
 * Shows a pre-order's receipts in a list with pull-to-refresh and a submit button, all driven by
 * PreOrderFragmentVM. The view model's preOrderData feeds onPreOrderChanged, which either fills
 * the adapter or hides the list. Tapping a receipt opens the offer screen for that receipt's offer
 * in the pre-order's shop. The toolbar shows a back icon and the current destination's label, and
 * tapping it navigates up. A RESULT_OK from a launched activity makes the view model refresh.
 */
package ua.com.wl.presentation.screens.pre_order

import paging.ArticleAction
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import navigation.findNavController
import annotations.Screen
import app.binding.ViewDataBindingBase
import io.uployal.pro.R
import preorder.PreOrder2
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks

/** The pre-order's shop (its id), as the offer screen opens in it. */
private val PreOrder2.shop get() = shopId

/** The screen's destination and its label, the toolbar's title. */
private fun Fragment.currentDestination() = findNavController().currentDestination
private fun NavDestination.labelString() = label?.toString()

@Screen
class PreOrderFragment : BindingFragment<ViewDataBindingBase, PreOrderFragmentVM>(), ContainerHolder {

    lateinit var viewModelFactories: ViewModelProvider.Factory

    private val args: PreOrderFragmentArgs by navArgs()

    private val receiptAdapter = PreOrderReceiptAdapter().apply {
        // The offer opens with pre-ordering turned off; when no pre-order is loaded, the shop id
        // falls back to 0 and the cart flag to false.
        onItemClick = { offerId ->
            findNavController(R.id.preOrderFragment)?.apply {
                navigate(
                    R.id.offer,
                    bundleOf(
                        "offer_id" to offerId,
                        "shop_id" to (viewModel?.initialPreOrder?.shop ?: 0),
                        "is_cart_enabled" to (viewModel?.isCartEnabled ?: false),
                        "is_pre_order_allowed" to false
                    )
                )
            }
        }
    }

    // Registered as a field, so the launcher exists before the fragment is created, as the
    // activity result API requires.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel?.dispatch(ArticleAction.Refresh)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_pre_order

    override fun bindVariables() {
    }

    override fun createViewModel(binding: ViewDataBindingBase?): PreOrderFragmentVM {
        return ViewModelProvider(this, viewModelFactories)[PreOrderFragmentVM::class.java]
    }

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        // The title is the navigation graph's label for the current destination, or none when that
        // destination has no label.
        text { currentDestination()?.labelString() }
        clickListener {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These listeners are set on every new view, unlike the adapter and observer below.
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.onRefresh()
        }

        binding?.submitButton?.clicks(1000L, false, lifecycleScope) {
            viewModel?.onSubmitClicked()
        }


        // The adapter and observer are attached only on the first view, so the receipt list is not
        // bound twice; the observer is owned by the fragment, so it outlives a view.
        if (!bindingReused) {

            binding?.receiptList?.adapter = receiptAdapter
            viewModel?.preOrderData?.observe(this) { onPreOrderChanged(it) }
        }
    }

    private fun onPreOrderChanged(preOrder: PreOrder2?) {
        val receipts = preOrder?.receipts
        // A null pre-order, null receipts and an empty list all hide the list; two receipts, for
        // example, replace the adapter's items and show it.
        if (!receipts.isNullOrEmpty()) {
            receiptAdapter.updateItems(receipts, false)
            binding?.receiptList?.visibility = View.VISIBLE
        } else {
            binding?.receiptList?.visibility = View.GONE
        }
    }

}

/*
 * Kotlin base binding for the pre-order screen. Its primary constructor both receives the eleven
 * views and exposes them as Java fields. Three read-only properties give some of these views
 * second names; each is a getter over the stored field, so it always returns the view the
 * constructor received.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM

/**
 * The pre-order screen's binding (fragment_pre_order; PreOrderFragmentBinding implements it): the views it hands
 * over, in that order, and its view model. Two live data and the view model are its observed fields.
 */
abstract class ViewDataBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val etaFrom: MaterialTextView,
    @JvmField val progressBar: AppCompatImageView,
    @JvmField val etaStatusTitle: MaterialTextView,
    @JvmField val orderConditionsImage: MaterialTextView,
    @JvmField val orderAction: MaterialButton,
    @JvmField val list: RecyclerView,
    @JvmField val orderDate: NestedScrollView,
    @JvmField val orderStatusIcon: AppCompatImageView,
    @JvmField val orderTime: MaterialTextView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val titleTerminalId: MaterialTextView
) : ViewDataBinding(bindingComponent, root, 3) {

    @JvmField
    var mViewModel: PreOrderFragmentVM? = null

    /** The views under the names the pre-order screen reads them by. */
    val refreshLayout: SwipeRefreshLayout get() = swipeRefresh
    /**
     * Each alias is worked out on every access but only passes the stored field through, so the
     * aliases hold no state of their own.
     */
    val submitButton: MaterialButton get() = orderAction
    val receiptList: RecyclerView get() = list
}

/*
 * Binding adapters for an order's rating screen and card: a Compose comment field wired both ways
 * to the view model, and status, price and bonus labels computed from OrderDetails, each clearing
 * or hiding itself for a null order.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import orders.OrderDetails
import ua.com.wl.presentation.compose.compose_view.InputTextField
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM

/**
 * The order card's binding adapters as the order-rating binding calls them (AttrsOrder.kt's
 * top-level adapters are the list's and the order screen's).
 */
object AttrsOrder {

    /** The rating's comment: a text field over the view model's comment (255 characters at most, as the submit rule). */
    @JvmStatic
    fun setRatingContent(view: ComposeView, viewModel: OrderRateFragmentVM?) {
        // The composition is disposed with the view tree's lifecycle, so it lives as long as the
        // fragment's view, not the window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // The text is seeded once from the view model on first composition, so later changes
            // to comment from elsewhere don't reach the field; each edit is written to both.
            var text by remember { mutableStateOf(viewModel?.comment?.value.orEmpty()) }
            InputTextField(
                title = view.context.getString(R.string.order_rate_comment_title),
                hint = view.context.getString(R.string.order_rate_comment_hint),
                singleLine = false,
                maxLines = 4,
                maxChar = 255,
                value = text,
                onValueChange = {
                    text = it
                    viewModel?.comment?.value = it
                }
            )
        }
    }

    /** Rated, closed or still open: the order's rate and its closing time tell. */
    @JvmStatic
    fun setOrderStatus(view: MaterialTextView, order: OrderDetails?) {
        // The checks run in this order, so an order with both a rate and a closing time reads as
        // rated.
        view.text = when {
            order == null -> null
            order.rate != null -> view.context.getString(R.string.order_status_rated)
            order.closedAt != null -> view.context.getString(R.string.order_status_closed)
            else -> view.context.getString(R.string.order_status_open)
        }
    }

    /** The receipt's total; hidden without one. */
    @JvmStatic
    fun setOrderPrice(view: MaterialTextView, order: OrderDetails?) {
        val total = order?.receipt?.totalPrice
        view.text = total?.let { view.context.getString(R.string.order_price, it) }
        // A null or blank total hides the label; its text is then null.
        view.visibility = if (total.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** The bonuses the order earned; hidden when it earned none. */
    @JvmStatic
    fun setOrderAmount(view: MaterialTextView, order: OrderDetails?) {
        // A null order counts as 0 bonuses; zero or fewer hides the label.
        val bonuses = order?.bonusesCashBack ?: 0L
        view.text = view.context.getString(R.string.order_bonuses_accrued, bonuses)
        view.visibility = if (bonuses > 0L) View.VISIBLE else View.GONE
    }
}

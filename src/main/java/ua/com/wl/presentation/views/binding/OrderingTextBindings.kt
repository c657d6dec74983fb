/*
 * Small data-binding adapters for the ordering screen: hiding a layout when its bound content is
 * null, formatting an amount into the currency string, and appending a required-field asterisk
 * produced by AsteriskSpan. The two Compose and visibility adapters accept their view model but
 * set nothing.
 */
package ua.com.wl.presentation.views.binding

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.text.buildSpannedString
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.presentation.views.binding.AttrsOrderingAsteriskLambda as AsteriskSpan
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

@SuppressLint("SetTextI18n")
object OrderingTextBindings {

    @JvmStatic
    @BindingAdapter("goneWhenContentMissing")
    fun hide(view: LinearLayoutCompat, content: Any?) {
        // The layout shows while its content is there, and is gone without it.
        view.visibility = if (content == null) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("currencyText")
    fun setCurrencyAmount(textView: MaterialTextView, amount: Float) {
        // String.format uses the default locale with two decimals, so 12.5 becomes "12.50", or
        // "12,50" where the locale uses a comma, before it is placed into currency_symbols.
        textView.text = textView.context.getString(
            R.string.currency_symbols,
            String.format("%.2f", amount)
        )
    }

    @JvmStatic
    @BindingAdapter("asteriskRequired")
    fun setTextWithAsterisk(text: String, textView: MaterialTextView) {
        // The plain text comes first and the asterisk span is appended after it, so the marker
        // always ends the label.
        textView.text = buildSpannedString {
            append(text)
            append(AsteriskSpan(textView)())
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["orderingInfoWithAttrs"])
    fun bindComposeView(composeView: ComposeView, viewModel: OrderingFragmentVM?) {
        // Nothing to bind.
    }

    @JvmStatic
    @BindingAdapter(value = ["orderingInfoVisibilityWithAttrs"])
    fun bindTextView(textView: MaterialTextView, viewModel: OrderingFragmentVM?) {
        // Nothing to bind.
    }
}

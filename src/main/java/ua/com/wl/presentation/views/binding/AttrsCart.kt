/*
 * Builds the cart label as one spanned string: the cart word, the item count in parentheses, then
 * an amount wrapped in the currency format.
 */
package ua.com.wl.presentation.views.binding

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R

fun MaterialTextView.setCart(count: Int, cartDiscount: Float?) {
    val psc = context.getString(R.string.PSC, count)
    val span = SpannableStringBuilder()
    span.append(context.getString(R.string.CART))
    span.append(" ")
    span.append("($psc)")
    span.append(" ")
    // The total with two decimals, as the cart shows it.
    span.append(run { context.getString(R.string.currency, String.format("%.2f", cartDiscount)) })
    setText(SpannedString(span))
}

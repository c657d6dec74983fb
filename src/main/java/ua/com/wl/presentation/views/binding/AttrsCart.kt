package ua.com.wl.presentation.views.binding

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R

fun MaterialTextView.setCart(cartDiscount: Float?) {
    // The piece count is always formatted as 0 here, whatever the cart holds.
    val psc = context.getString(R.string.PSC, 0)
    val span = SpannableStringBuilder()
    span.append(context.getString(R.string.CART))
    span.append(" ")
    span.append("($psc)")
    span.append(" ")
    // A null cartDiscount is passed to the format string unchanged.
    span.append(run { context.getString(R.string.currency, cartDiscount) })
    setText(SpannedString(span))
}

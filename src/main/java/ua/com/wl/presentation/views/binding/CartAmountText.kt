/*
 * Formats an amount as a currency string for a text view and passes it through p.M twice, once
 * with a bold span and once with a 1.1 relative size span.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.google.android.material.textview.MaterialTextView

import io.uployal.pro.R

import kotlin.reflect.p

class CartAmountText(
    private val view: MaterialTextView,
    private val amount: Float?
) : () -> SpannableString {

    /**
     * "%.2f" uses the default locale, so 12.5 gives "12.50" or "12,50". A null amount is formatted
     * as "null".
     */
    override fun invoke(): SpannableString = view.context
        .getString(R.string.currency_symbols, "%.2f".format(amount))
        .let { currencyText ->
            p.M(currencyText, StyleSpan(Typeface.BOLD))
        }
        .let { p.M(it, RelativeSizeSpan(1.1f)) }
}

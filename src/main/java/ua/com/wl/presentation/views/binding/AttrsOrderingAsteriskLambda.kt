/*
 * Builds an asterisk spannable on each call. It reads the asterisk string from the text view's
 * context and returns what colorizedBy gives for that string with the secondary red color.
 */
package ua.com.wl.presentation.views.binding

import android.text.SpannableString
import app.util.ResourceUtils
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.WidgetParts.K as colorizedBy

internal class AttrsOrderingAsteriskLambda(
    private val textView: MaterialTextView
) : () -> SpannableString {
    override operator fun invoke(): SpannableString {
        val asterisk = textView.context.getString(R.string.asterisk)
        return colorizedBy(
            ResourceUtils.getColor(textView.context, R.color.color_secondary_red),
            asterisk
        )
    }
}

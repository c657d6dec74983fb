package ua.com.wl.presentation.views.binding

import android.text.SpannableString
import app.util.ResourceUtils
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R

internal class AttrsOrderingAsteriskLambda(
    private val textView: MaterialTextView
) : () -> SpannableString {
    /**
     * Builds a new asterisk string from resources each time it is invoked, colored with the
     * secondary red color.
     */
    override operator fun invoke(): SpannableString {
        val asterisk = textView.context.getString(R.string.asterisk)
        return colorizedBy(
            ResourceUtils.getColor(textView.context, R.color.color_secondary_red),
            asterisk
        )
    }
}

// The text in the colour, as a required field's asterisk is shown (kotlin.reflect.p.K does the same, but a class in
// the kotlin package is not loaded by Robolectric's sandbox, so it can't reach Android's classes there).
private fun colorizedBy(color: Int, text: CharSequence) = SpannableString(text).apply {
    setSpan(android.text.style.ForegroundColorSpan(color), 0, length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

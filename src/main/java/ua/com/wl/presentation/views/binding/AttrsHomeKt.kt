/*
 * Builds a data-binding greeting for a text view: the greeting string, a line break, then the name
 * in branded colour and bold, and a trailing line break. The demo flag decides whether a
 * placeholder name replaces the bound one.
 */
package ua.com.wl.presentation.views.binding

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.databinding.BindingAdapter

import com.google.android.material.textview.MaterialTextView

import app.util.ResourceUtils

import io.uployal.pro.R

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans

@BindingAdapter(
    value = ["userName", "isDemoAccount"],
    requireAll = true
)
fun MaterialTextView.setGreetingName(name: String?, isLogWithoutRegistration: Boolean) {
    val userName = if (isLogWithoutRegistration) {
        context.getString(R.string.DEMO_USER)
    } else {
        // A null name outside demo mode returns early and leaves the view's current text
        // unchanged, while demo mode ignores the name altogether.
        name ?: return
    }
    // For a name "Anna" the result reads greeting, newline, "Anna", newline, with both spans
    // covering only "Anna".
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(context.getString(R.string.GREETING))
    spannableStringBuilder.append('\n')
    spannableStringBuilder.append(
        buildSpannedString {
            color(ResourceUtils.getColor(context, R.color.color_branded)) {
                inSpans(StyleSpan(android.graphics.Typeface.BOLD)) { append(userName) }
            }
        }
    )
    spannableStringBuilder.append('\n')

    // The builder is copied into an immutable SpannedString before it is set on the view.
    setText(spannableStringBuilder.let { SpannedString(it) })
}

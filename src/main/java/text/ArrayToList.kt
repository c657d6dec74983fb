/*
 * Splits one label between two text views, so a title view and a subtitle view bound from the same
 * label show the two halves.
 */
package text

import android.view.View
import com.google.android.material.textview.MaterialTextView

/**
 * A title / subtitle pair bound from one label: its first line is the title, the lines after it the subtitle.
 * The view is shown while [visible] and its part of the label is not empty, else gone (the layout's own texts
 * stand); [enabled] is the view's enabled state.
 */
fun bindText(view: MaterialTextView, visible: Boolean, label: String?, isTitle: Boolean, enabled: Boolean) {
    val lines = label?.lines().orEmpty()
    // Example: "Paid\nShop 5\nCash" gives the title "Paid" and the subtitle "Shop 5\nCash"; a
    // one-line label gives the subtitle null.
    val part = if (isTitle) lines.firstOrNull() else lines.drop(1).joinToString("\n").takeIf { it.isNotEmpty() }
    view.text = part
    view.isEnabled = enabled
    view.visibility = if (visible && !part.isNullOrEmpty()) View.VISIBLE else View.GONE
}

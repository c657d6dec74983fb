/*
 * Opens a link on click, with the integer type choosing how. Type 0 casts the view to
 * MaterialButton and the link to Uri and hands both to LinkOpener. Any other value treats the link
 * as a String and starts an ACTION_VIEW intent. The generic bound plays no part in dispatch; the
 * casts decide, so link must match type.
 */
package ua.com.wl.presentation.views.binding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.button.MaterialButton
import ua.com.wl.utils.LinkOpener

class ClickActionListener<T : Comparable<T>>(private val view: View, private val link: T?, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> LinkOpener.open(
                (view as MaterialButton).context,
                link as Uri
            )

            else -> goto(link as String, view.context)
        }
    }

    private fun goto(targetUrl: String, context: Context) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
        // startActivity throws when no activity can handle the intent, and the catch turns that
        // click into a no-op.
        try {
            context.startActivity(browserIntent)
        } catch (_: Exception) {
            // Activity was not found for intent
        }
    }
}

/*
 * Copies a fixed contract number to the clipboard on every click, using the context of the layout
 * given at construction rather than the clicked view.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import util.CursorUtil

class ClipboardClickListener(private val view: LinearLayoutCompat, private val contractNumber: String): View.OnClickListener {
    override fun onClick(v: View?) {
        CursorUtil.copyToClipboard(view.context, contractNumber)
    }
}

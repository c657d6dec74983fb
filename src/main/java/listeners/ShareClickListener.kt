/*
 * A click handler that builds an ACTION_SEND plain-text intent and opens it through an untitled
 * chooser, started from the held view's context rather than from the clicked view.
 */
package listeners

import android.content.Intent
import android.view.View

/**
 * A click that shares [text] through the system's share sheet from [view]'s context. [type] is the binding's kind of
 * share: 1 is plain text (the only kind the bindings ask for).
 */
class ShareClickListener(private val view: View, private val text: String?, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Any other type, or a null text, makes the click do nothing.
        if (type != 1 || text == null) return
        val send = Intent(Intent.ACTION_SEND).apply {
            this.type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        view.context.startActivity(Intent.createChooser(send, null))
    }
}

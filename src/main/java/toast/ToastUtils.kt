/*
 * Sends every short message through one helper that cancels the caller's previous toast and
 * returns the new one. Callers must keep the returned toast and pass it back on the next call, or
 * nothing gets cancelled.
 */
package toast

import android.content.Context
import android.widget.Toast

/**
 * The screens' short messages: each call cancels the toast it is handed (the screen's last one) and
 * shows a new one, so repeated messages replace each other instead of queueing.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(toast: Toast?, context: Context, text: CharSequence?): Toast {
        // A null toast, which is a screen's first message, just skips the cancel.
        toast?.cancel()
        return Toast.makeText(context, text, Toast.LENGTH_SHORT).also { it.show() }
    }
}

/** ToastUtils.showToast under the top-level name some screens import. */
fun showToast(toast: Toast?, context: Context, text: CharSequence?): Toast =
    ToastUtils.showToast(toast, context, text)

/** ToastUtils.showToast called on the screen's last toast. */
@JvmName("replaceToast")
fun Toast?.showToast(context: Context, text: CharSequence?): Toast =
    ToastUtils.showToast(this, context, text)

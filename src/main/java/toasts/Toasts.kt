package toasts

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] as a short toast, cancelling [previous] first, so that repeated taps replace the
 * message instead of queueing toasts; returns the toast shown, to be passed in next time.
 */
fun makeToast(previous: Toast?, context: Context, message: CharSequence): Toast {
    previous?.cancel()
    return Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
}

/** [makeToast] with this toast as the one to replace. */
fun Toast?.showToast(context: Context, message: CharSequence): Toast = makeToast(this, context, message)

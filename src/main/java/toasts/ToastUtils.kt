package toasts

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /** Shows [text] in place of [previous] (cancelled, so toasts don't queue up); the new toast is for the next call. */
    fun showToast(previous: Toast?, context: Context, text: String): Toast {
        previous?.cancel()
        return Toast.makeText(context, text, Toast.LENGTH_SHORT).also { it.show() }
    }
}

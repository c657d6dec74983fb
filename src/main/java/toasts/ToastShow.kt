package toasts

import android.content.Context
import android.widget.Toast

/** Shows the message in a short toast in place of the previous one (cancelled), and returns the new toast for the next call. */
fun show(previous: Toast?, context: Context, message: CharSequence): Toast {
    previous?.cancel()
    return Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
}

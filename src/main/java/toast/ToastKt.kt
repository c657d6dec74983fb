package toast

import android.content.Context
import android.widget.Toast

/** Shows [text] as a short toast in place of this one (cancelled first), and returns the new toast to keep. */
fun Toast?.showToast(context: Context, text: String): Toast {
    this?.cancel()
    return Toast.makeText(context, text, Toast.LENGTH_SHORT).also { it.show() }
}

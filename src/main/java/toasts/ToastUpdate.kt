package toasts

import android.content.Context
import android.widget.Toast
import toast.ToastUtils

/** Shows [text] in place of this toast (cancelled first); the new toast is the one to keep. */
fun Toast?.update(context: Context, text: String): Toast = ToastUtils.showToast(this, context, text)

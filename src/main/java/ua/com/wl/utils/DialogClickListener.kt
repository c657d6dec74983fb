/*
 * Adapts a stored Kotlin lambda to an Android dialog click listener, with kind choosing the
 * lambda's signature.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogClickListener(val callback: Function<*>?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The cast is unchecked, so kind 0 needs an (AlertDialog) -> Unit callback and any other
        // kind needs an (Int, DialogInterface?) -> Unit callback; a null callback does nothing.
        when (kind) {
            0 -> (callback as ((AlertDialog) -> Unit)?)?.invoke(dialog as AlertDialog)
            else -> (callback as ((Int, DialogInterface?) -> Unit)?)?.invoke((dialog as AlertDialog).listView.checkedItemPosition,
                dialog)
        }
    }

}

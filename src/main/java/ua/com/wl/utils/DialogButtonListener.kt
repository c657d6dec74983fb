/*
 * Hands a dialog button click to an optional callback run with the AlertDialog as receiver;
 * whatever mode holds, onClick invokes the callback the same way.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogButtonListener(
    private val callback: (AlertDialog.() -> Unit)?,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            NO_LISTENER_MODE -> callback?.invoke(dialog as AlertDialog)
            else -> callback?.invoke(dialog as AlertDialog)
        }
    }
}

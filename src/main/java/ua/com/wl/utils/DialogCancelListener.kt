/*
 * Runs a required callback, with the AlertDialog as receiver, when the dialog is cancelled, for
 * example by back press or an outside touch.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogCancelListener(
    private val callback: AlertDialog.() -> Unit
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        callback.invoke(dialog as AlertDialog)
    }
}

/*
 * Hands a dialog button click to an optional callback run with the clicked AlertDialog as
 * receiver; the button index is not passed on.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class ConfirmButtonListener(
    private val callback: (AlertDialog.() -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback?.invoke(dialog as AlertDialog)
    }
}

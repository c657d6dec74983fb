/*
 * Hands a tap on a single-choice dialog item to an optional callback, run with the dialog as
 * receiver and the tapped index.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class ChoiceButtonListener(
    private val callback: (AlertDialog.(Int) -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback?.invoke(dialog as AlertDialog, which)
    }
}

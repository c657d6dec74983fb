/*
 * Hands a dialog button click to an optional callback run with the AlertDialog as receiver,
 * ignoring which button was pressed.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class SimpleButtonListener(
	private val callback: (AlertDialog.() -> Unit)?
) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface?, which: Int) {
		callback?.invoke(dialog as AlertDialog)
	}
}

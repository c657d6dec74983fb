/*
 * Closes the given dialog and ignores the integer passed with it.
 */
package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog as e_2

object DismissDialogListener : Function2<Int, e_2, Unit> {
    override fun invoke(i: Int, dialog: e_2) {
        dialog.dismiss()
    }
}

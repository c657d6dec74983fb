/*
 * Closes whichever dialog it is given by calling its dismiss method.
 */
package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog

object DismissDialogAction : (AlertDialog) -> Unit {
    override fun invoke(
        dialog: AlertDialog
    ) = dialog.dismiss()
}

/*
 * Closes the API error dialog when its close button is pressed.
 */
package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog

object DismissErrorAction : (AlertDialog) -> Unit {
    override fun invoke(
        dialog: AlertDialog
    ) = dialog.dismiss()
}

/*
 * Closes the given dialog; the close button action for alert messages.
 */
package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog

object DismissAlertAction : (AlertDialog) -> Unit {
    override fun invoke(
        dialog: AlertDialog
    ) = dialog.dismiss()
}

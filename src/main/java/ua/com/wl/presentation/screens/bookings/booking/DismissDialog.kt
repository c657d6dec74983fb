/*
 * Reusable button handler that only dismisses the dialog it receives.
 */
package ua.com.wl.presentation.screens.bookings.booking

import androidx.appcompat.app.AlertDialog

internal object DismissDialog : (AlertDialog) -> Unit {
    override fun invoke(it: AlertDialog) {
        it.dismiss()
    }
}

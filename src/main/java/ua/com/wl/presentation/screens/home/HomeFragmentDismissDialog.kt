/*
 * Function object that closes the AlertDialog passed to it by calling dismiss.
 */
package ua.com.wl.presentation.screens.home

import androidx.appcompat.app.AlertDialog

internal object HomeFragmentDismissDialog : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}

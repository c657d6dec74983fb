/*
 * Turns each PagingResult state of the profile request into UI on the personal info dialog: idle
 * hides the current alert, loading replaces it with a progress dialog, success closes the personal
 * info dialog itself, and failure shows the error message with a close button. The dialog's
 * alertDialog field is shared state, so a branch that opens a new alert first dismisses the old
 * one.
 */
package ua.com.wl.presentation.screens.personal_info

import io.uployal.pro.R
import paging.PagingResult
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog

class PersonalInfoResultObserver(
    private val dialog: PersonalInfoDialog
): (PagingResult<Unit?>) -> Unit {
    override fun invoke(state: PagingResult<Unit?>) {
        when (state) {
            is PagingResult.IdleResult -> {
                dialog.alertDialog?.dismiss()
            }
            is PagingResult.Loading -> {
                dialog.alertDialog?.dismiss()
                dialog.alertDialog = dialog.requireContext().showProgressDialog()
            }
            is PagingResult.Success -> {
                // If a normal dismiss throws, for example after the state was saved, it falls back
                // to dismissing with state loss.
                try {
                    dialog.dismiss()
                } catch (_: Exception) {
                    dialog.dismissAllowingStateLoss()
                }
            }
            is PagingResult.Failure -> {
                dialog.alertDialog?.dismiss()
                dialog.alertDialog = dialog.requireContext().showMessageDialog(
                    title = dialog.getString(R.string.API_ERROR),
                    message = state.getErrorMessage(dialog.requireContext()),
                    positiveButtonText = dialog.getString(R.string.CLOSE),
                    positiveClickListener = {
                        dismiss()
                    }
                )
            }
            else -> Unit
        }
    }
}

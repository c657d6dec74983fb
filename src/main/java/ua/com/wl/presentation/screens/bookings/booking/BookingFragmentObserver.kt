/*
 * Turns the booking screen's uiState results into dialogs on the fragment. It acts only on
 * SideEffectState results carrying a BookingActionState; everything else is ignored. Each case
 * first dismisses whatever fragment.alertDialog holds. So the confirmation gives way to a progress
 * dialog, and the progress dialog then closes on success or is replaced by an error dialog on
 * failure.
 */
package ua.com.wl.presentation.screens.bookings.booking

import errors.getErrorResourceText as errorMessage
import io.uployal.pro.R
import paging.PagingResult
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog

class BookingFragmentObserver(val fragment: BookingFragment) : (PagingResult<Unit>) -> Unit {

    override fun invoke(result: PagingResult<Unit>) {
        if (result is PagingResult.SideEffectState<*, *>) {
            val state = result.sideState
            if (state is BookingActionState.Loading) {
                fragment.alertDialog?.dismiss()
                fragment.alertDialog = fragment.requireContext().showProgressDialog()
            } else if (state is BookingActionState.Rejected) {
                if (state.isSuccess) {
                    fragment.alertDialog?.dismiss()
                } else {
                    fragment.alertDialog?.dismiss()
                    fragment.alertDialog = showMessageDialog(
                        context = fragment.requireContext(),
                        title = fragment.getString(R.string.API_ERROR),
                        message = errorMessage(fragment.requireContext(), state.error),
                        positiveText = fragment.getString(R.string.CLOSE),
                        onPositiveButtonClick = DismissDialog
                    )
                }
            }
        }
    }
}

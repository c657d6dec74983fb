/*
 * Turns each state of the pre-order request into what the fragment shows: a progress dialog while
 * loading, a message on alert or failure, and the created dialog on success without data. The
 * loading, alert and failure branches first dismiss the current dialog through dismissDialog, then
 * store the new one in fragment.dialog, so that field refers to the newest dialog.
 */
package ua.com.wl.presentation.screens.cart.ordering

import io.uployal.pro.R
import paging.PagingResult
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog

/**
 * Observer for the pre-order creation result.
 */
internal class OrderingResultObserver(
    private val fragment: OrderingFragment
) : (PagingResult<OrderingEvent>) -> Unit {
    override fun invoke(result: PagingResult<OrderingEvent>) {
        when (result) {
            is PagingResult.IdleResult -> {
                fragment.dismissDialog()
            }
            is PagingResult.Loading -> {
                fragment.dismissDialog()
                // Without the dismiss above, overwriting fragment.dialog would leave the earlier
                // dialog showing with no handle to close it from here.
                fragment.dialog = showProgressDialog(fragment.requireContext())
            }
            is PagingResult.Success -> {
                val data = result.data
                // Success with null data means the pre-order was created: the view model hears
                // OrderCreated first, then the created dialog is shown; with no view model only
                // the dialog appears.
                if (data == null) {
                    fragment.viewModel?.sendUiEvent(OrderingUiEvent.OrderCreated)
                    fragment.showPreOrderCreatedDialog()
                } else when (data) {
                    is OrderingEvent.Alert -> {
                        fragment.dismissDialog()
                        // The alert's title and message, with a close button.
                        fragment.dialog = showMessageDialog(
                            context = fragment.requireContext(),
                            title = data.title,
                            message = data.message,
                            posBtnText = fragment.getString(R.string.CLOSE),
                            negBtnText = null,
                            onPosBtnClick = DismissAlertAction,
                        )
                    }
                    is OrderingEvent.OnlinePayment -> {
                        // The payment data is never set, so this path always fails
                        throw NullPointerException()
                    }
                }
            }
            is PagingResult.Failure -> {
                fragment.dismissDialog()
                // The error text comes from result.getErrorMessage with the fragment's context,
                // shown under the API error title.
                fragment.dialog = showMessageDialog(
                    context = fragment.requireContext(),
                    title = fragment.getString(R.string.API_ERROR),
                    message = result.getErrorMessage(fragment.requireContext()),
                    posBtnText = fragment.getString(R.string.CLOSE),
                    negBtnText = null,
                    onPosBtnClick = DismissErrorAction,
                )
            }
            // the other states show no dialog
            else -> fragment.dismissDialog()
        }
    }
}

// The screen's order-created dialog, and the message dialog by the names this observer passes (the positive button
// closes it through its action).
private fun OrderingFragment.showPreOrderCreatedDialog() = preOrderCreated()
/**
 * Maps the parameter names this observer passes onto those of the imported showMessageDialog,
 * handing every value through unchanged.
 */
private fun showMessageDialog(
    context: android.content.Context,
    title: String?,
    message: String?,
    posBtnText: String?,
    negBtnText: String?,
    onPosBtnClick: (androidx.appcompat.app.AlertDialog) -> Unit
): androidx.appcompat.app.AlertDialog = showMessageDialog(
    context = context,
    message = message,
    title = title,
    positiveText = posBtnText,
    negativeText = negBtnText,
    onPositiveButtonClick = onPosBtnClick,
)

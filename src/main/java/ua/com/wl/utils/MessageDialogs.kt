package ua.com.wl.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The message dialog as the bookings screens call it: the context as an argument, the button texts as
 * positiveText / negativeText, and click handlers that get the dialog (each dismisses it when it wants to).
 */
fun showMessageDialog(
    context: Context,
    message: String? = null,
    title: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositiveButtonClick: ((AlertDialog) -> Unit)? = null,
    onNegativeButtonClick: ((AlertDialog) -> Unit)? = null,
): AlertDialog = context.showMessageDialog(
    message = message,
    title = title,
    positiveButtonText = positiveText,
    negativeButtonText = negativeText,
    negativeClickListener = onNegativeButtonClick?.let { click -> { click(this) } },
    positiveClickListener = onPositiveButtonClick?.let { click -> { click(this) } },
)

package ua.com.wl.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** [Context.showMessageDialog] with the context as an argument and the button's click given the dialog. */
fun showMessageDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    positiveButtonText: String? = null,
    positiveButtonClick: ((AlertDialog) -> Unit)? = null,
): AlertDialog = context.showMessageDialog(
    message = message,
    title = title,
    positiveButtonText = positiveButtonText,
    positiveClickListener = positiveButtonClick?.let { click -> { click(this) } },
)

/** The same with a second button: each click is given the dialog (the loyalty-card screen's names). */
fun showMessageDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onPositiveButtonClick: ((AlertDialog) -> Unit)? = null,
    onNegativeButtonClick: ((AlertDialog) -> Unit)? = null,
): AlertDialog = context.showMessageDialog(
    message = message,
    title = title,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
    negativeClickListener = onNegativeButtonClick?.let { click -> { click(this) } },
    positiveClickListener = onPositiveButtonClick?.let { click -> { click(this) } },
)

/** [Context.showProgressDialog] with the context as an argument. */
fun showProgressDialog(context: Context): AlertDialog = context.showProgressDialog()

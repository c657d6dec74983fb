package ua.com.wl.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * [Context.showMessageDialog] with the context as an argument and each button's click given the dialog, under the
 * auth screens' names (the positive click as positiveButtonClick or onPositiveButtonClick).
 */
fun showMessageDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    positiveButtonClick: ((AlertDialog) -> Unit)? = null,
    onPositiveButtonClick: ((AlertDialog) -> Unit)? = null,
    onNegativeButtonClick: ((AlertDialog) -> Unit)? = null,
): AlertDialog = context.showMessageDialog(
    message = message,
    title = title,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
    negativeClickListener = onNegativeButtonClick?.let { click -> { click(this) } },
    positiveClickListener = (positiveButtonClick ?: onPositiveButtonClick)?.let { click -> { click(this) } },
)

/** [Context.showProgressDialog] with the context as an argument. */
fun showProgressDialog(context: Context): AlertDialog = context.showProgressDialog()

/** A message with two buttons (the splash's names): each click is given the dialog. */
fun Context.showMessageDialog(
    message: String?,
    positiveText: String?,
    negativeText: String?,
    negativeClick: ((AlertDialog) -> Unit)?,
    positiveClick: ((AlertDialog) -> Unit)?,
): AlertDialog = showMessageDialog(
    message = message,
    positiveButtonText = positiveText,
    negativeButtonText = negativeText,
    negativeClickListener = negativeClick?.let { click -> { click(this) } },
    positiveClickListener = positiveClick?.let { click -> { click(this) } },
)

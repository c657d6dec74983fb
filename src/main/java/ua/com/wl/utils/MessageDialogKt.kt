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

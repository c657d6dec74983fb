package ua.com.wl.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The sign-up screen's dialogs, over the app's dialog utilities. */
object DialogHelper {

    /** The non-cancelable progress dialog; the caller dismisses it. */
    @JvmStatic
    fun showLoadingDialog(context: Context): AlertDialog = context.showProgressDialog()

    /** A message with up to two buttons, each click given the dialog. */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        negativeClick: ((AlertDialog) -> Unit)?,
        positiveClick: ((AlertDialog) -> Unit)?,
    ): AlertDialog = context.showMessageDialog(
        message = message,
        title = title,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        negativeClickListener = negativeClick?.let { click -> { click(this) } },
        positiveClickListener = positiveClick?.let { click -> { click(this) } },
    )
}

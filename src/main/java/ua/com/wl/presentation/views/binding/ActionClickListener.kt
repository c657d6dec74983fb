/*
 * Handles a click on a text view in one of two ways, chosen by an integer type fixed at
 * construction. Type 0 opens a dialog whose data-bound layout gets the invite view model. Any
 * other type copies a string to the clipboard. What actionValue must hold depends on type, so
 * callers have to pair the two to match the casts.
 */
package ua.com.wl.presentation.views.binding

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import clipboard.CursorUtil
import com.google.android.material.textview.MaterialTextView
import databinding.DialogShowQrCodeBinding
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM
import io.uployal.pro.R

class ActionClickListener(
    private val type: Int,
    private val view: MaterialTextView,
    private val actionValue: Any
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // actionValue is cast without a check, so type 0 needs an InviteFragmentVM and any
            // other type needs a String, or the click throws ClassCastException.
            0 -> showQrDialog(actionValue as InviteFragmentVM, view.context)
            else -> CursorUtil.copyToClipboard((view as AppCompatTextView).context, actionValue as String)
        }
    }

    private fun showQrDialog(viewModel: InviteFragmentVM, context: Context) {
        Dialog(context, R.style.Theme_dialog_TransparentBackground).apply {
            val binding: DialogShowQrCodeBinding =
                DialogShowQrCodeBinding.inflate(LayoutInflater.from(context)).apply {
                    // The view model is assigned before the root becomes the dialog's content, so
                    // the bindings have their data when show runs.
                    this.viewModel = viewModel
                }
            this.setContentView(binding.root)
            this.show()
        }
    }
}

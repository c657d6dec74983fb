/*
 * Dismisses the wrapped bottom sheet dialog whenever the view it is attached to is clicked; the
 * clicked view, which may be null, is not read.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissClickListener(
    private val dialog: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

}

/*
 * Opens the referral QR code in ImageViewDialog on a click, reading the code from the view model
 * at click time.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ua.com.wl.presentation.screens.image_view.ImageViewDialog
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM

/**
 * The invite screen's bound click ([sourceId] 0, the "my QR code" button): the consumer's referral code shown as a QR
 * code in the image viewer, over the screen that holds [view]. Nothing opens while the profile has no code.
 */
class BindingClickListener(
    private val sourceId: Int,
    private val view: View,
    private val viewModel: InviteFragmentVM
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any other source id is ignored.
        if (sourceId != 0) return
        // Without a consumer or a referral code, the click does nothing.
        val code = viewModel.consumer.value?.referralCode ?: return
        val dialog = ImageViewDialog().apply {
            arguments = bundleOf(
                "image_type" to ImageViewDialog.ImageType.QR_CODE.name,
                "image_source" to code,
                "image_width" to 0.8F,
                "image_height" to 0.8F
            )
        }
        // findFragment walks up from the bound view to its fragment and throws when there is none;
        // the dialog goes into that fragment's child manager, so it is tied to that fragment.
        dialog.show(FragmentManager.findFragment<Fragment>(view).childFragmentManager, null)
    }
}

/*
 * Handles the save click. With a network connection it runs the profile update in the lifecycle
 * scope; otherwise it shows a no-connection toast and re-enables the button at once.
 */
package ua.com.wl.presentation.screens.personal_info

import android.view.View
import io.uployal.pro.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toast.ToastUtils
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.setClickableAndFocusable

fun PersonalInfoDialog.onSaveClick(@Suppress("UNUSED_PARAMETER") v: View) {
    if (viewModel?.networkConnected?.value == true) {
        val result: Job = lifecycleScope.launch {
            viewModel?.updateProfile()
        }
        // Runs on any completion, whether success, failure or cancellation, so the button is
        // always re-enabled.
        result.invokeOnCompletion {
            binding?.confirmButton?.setClickableAndFocusable(true)
        }
    } else {
        toast = ToastUtils.showToast(toast, this.requireContext(), getString(
            R.string.NO_CONNECTION_DESCRIPTION))
        binding?.confirmButton?.setClickableAndFocusable(true)
    }
}

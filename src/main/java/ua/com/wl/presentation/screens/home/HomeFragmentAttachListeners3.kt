/*
 * On click, shows a login-required dialog when the view model's loadingState value is true, and
 * otherwise opens the transactions history.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import ua.com.wl.utils.showMessageDialog

class HomeFragmentAttachListeners3(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(vt: View) {
        val ft = fragment.viewModel
        // frag is null when the view model or its loadingState is missing.
        val frag = if ((ft != null) and (ft?.loadingState != null)) {
            ft?.loadingState?.value
        } else {
            null
        }
        // Comparing to true treats null and false alike, so both go to navigation.
        if (frag == true) {
            fragment.apply {
                // The dialog's strings come from the fragment's resources, and its confirm and
                // cancel actions come from the showLoginWithoutDialog helpers.
                showMessageDialog(
                    requireContext(),
                    getString(R.string.ONLY_LOGINED_AVAILABLE),
                    getString(R.string.LOGIN_TO_PROCEED),
                    getString(R.string.LOGIN),
                    getString(R.string.DECLINE),
                    showLoginWithoutDialogConfirmAction(fragment),
                    showLoginWithoutDialogCancelAction
                )
            }
        } else {
            // Navigation uses an empty bundle and is skipped when no nav controller is found.
            val fragmentId = R.id.homeFragment
            fragment.findNavControllerSafely(fragmentId)
                ?.navigate(R.id.transactionsHistory, Bundle())
        }
    }

}

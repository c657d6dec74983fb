package ua.com.wl.presentation.screens.home

import androidx.navigation.ActionOnlyNavDirections
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

/**
 * Navigates to the social projects destination; silently skipped when the home nav controller is
 * unavailable.
 */
fun HomeFragment.attachListeners10() {
    // Nav controller for the home destination, null when it is not available
    findNavControllerSafely(R.id.homeFragment)?.navigate(ActionOnlyNavDirections(R.id.socialProjects))
}

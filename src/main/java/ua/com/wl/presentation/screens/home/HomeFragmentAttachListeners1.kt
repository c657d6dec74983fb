package ua.com.wl.presentation.screens.home

import androidx.navigation.ActionOnlyNavDirections
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

/**
 * Opens shop selection through a global action; does nothing when no nav controller is found for
 * the home destination.
 */
fun HomeFragment.attachListeners1() {
    // Nav controller for the home destination, null when it is not available
    findNavControllerSafely(R.id.homeFragment)?.navigate(ActionOnlyNavDirections(R.id.action_global_select_shop))
}

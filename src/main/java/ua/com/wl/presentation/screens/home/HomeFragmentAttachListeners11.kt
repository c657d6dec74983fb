package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

/**
 * Opens the booking destination with an empty argument bundle; no-op without a nav controller.
 */
fun HomeFragment.attachListeners11() {
    // Nav controller for the home destination, null when it is not available
    findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.book, Bundle())
}

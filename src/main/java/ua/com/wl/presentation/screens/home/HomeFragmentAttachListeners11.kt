package ua.com.wl.presentation.screens.home

import android.os.Bundle
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

/**
 * Opens the booking destination with an empty argument bundle; no-op without a nav controller.
 */
fun HomeFragment.attachListeners11() {
    // Nav controller for the home destination, null when it is not available
    c1_2.g0(this, R.id.homeFragment)?.navigate(R.id.book, Bundle())
}

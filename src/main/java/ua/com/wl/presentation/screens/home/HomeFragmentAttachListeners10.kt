package ua.com.wl.presentation.screens.home

import androidx.navigation.ActionOnlyNavDirections
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

/**
 * Navigates to the social projects destination; silently skipped when the home nav controller is
 * unavailable.
 */
fun HomeFragment.attachListeners10() {
    // Nav controller for the home destination, null when it is not available
    c1_2.g0(this, R.id.homeFragment)?.navigate(ActionOnlyNavDirections(R.id.socialProjects))
}

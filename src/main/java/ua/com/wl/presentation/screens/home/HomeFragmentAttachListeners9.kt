/*
 * Opens the coupons destination from the home screen through an action-only direction that carries
 * no arguments, returning early when no navigation controller is found.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

suspend fun HomeFragment.attachListeners9(view: View) {
    val navController = findNavControllerSafely(R.id.homeFragment) ?: return
    navController.navigate(ActionOnlyNavDirections(R.id.coupons))
}

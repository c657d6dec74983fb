/*
 * Opens the promotions destination from the home screen with an empty argument bundle, and returns
 * silently when no navigation controller is found.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

suspend fun HomeFragment.attachListeners6(view: View) {
    val navController = findNavControllerSafely(R.id.homeFragment) ?: return
    navController.navigate(R.id.promotions, Bundle())
}

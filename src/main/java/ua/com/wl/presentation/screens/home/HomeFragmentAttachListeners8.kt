/*
 * Opens promotions from the home screen, with the destination chosen by the configured template;
 * nothing happens when the navigation controller lookup returns null.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import ua.com.wl.data.properties.Template

suspend fun HomeFragment.attachListeners8(view: View) {
    val navController = findNavControllerSafely(R.id.homeFragment) ?: return
    val action = when (configurator.template) {
        // Retail templates go to the overall promotions direction with "DISCOUNT" as its argument;
        // every other template uses the plain promotions action.
        Template.RETAIL -> HomeFragmentDirections.overallPromotionsDirection("DISCOUNT")
        else -> ActionOnlyNavDirections(R.id.promotions)
    }
    navController.navigate(action)
}

/*
 * Opens the shop screen for the selected marker's id, and does nothing when no marker is selected
 * or no nav controller is found.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.view.View
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import ua.com.wl.presentation.screens.establishments.ShopDirections

internal fun MapFragment.attachListeners3(view: View) {
 selectedMarkerId?.let { shopId ->
  findNavControllerSafely(R.id.establishmentsFragment)?.navigate(
   ShopDirections(
    shopId
   )
  )
 }
}

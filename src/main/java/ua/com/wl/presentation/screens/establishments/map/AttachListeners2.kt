/*
 * Navigates to the filter destination with the view model's current city id under "city_id",
 * sending -1 when no id is set.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.view.View
import androidx.core.os.bundleOf
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

internal fun MapFragment.attachListeners2(view: View) {
 findNavControllerSafely(R.id.establishmentsFragment)?.let { navController ->
  val cityId = viewModel?.currentCityId?.value ?: -1
  val bundle = bundleOf("city_id" to cityId)
  navController.navigate(R.id.filter, bundle)
 }
}

/*
 * Records the location as last known and publishes it to selectedShopId as "latitude;longitude"
 * text.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.location.Location

internal fun MapFragment.initLocationHelper1(location: Location) {
 lastKnownLocation = location
 viewModel?.selectedShopId?.value =
  String.format(
   "%s;%s",
   location.latitude,
   location.longitude
  )
}

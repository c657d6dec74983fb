package ua.com.wl.presentation.screens.establishments.map

import android.view.View
import camera.maxZoomLevel
import geo.toLatLng

/**
 * Asks for location first; the camera moves only if a location is already known and the my-location
 * layer is on.
 */
private fun MapFragment.attachListeners1(view: View) {
 requestLocation(true)
 val location = lastKnownLocation
 if (location != null) {
  if (googleMap?.isMyLocationEnabled == true) {
   moveCamera(
    location.toLatLng(),
    maxZoomLevel(googleMap) - 5
   )
  }
 } else {
  // No location yet: move the camera once one arrives
  pendingCameraMove = true
 }
}

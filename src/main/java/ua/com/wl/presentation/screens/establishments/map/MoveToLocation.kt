package ua.com.wl.presentation.screens.establishments.map

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import camera.maxZoomLevel
import geo.toLatLng
import app.shop.model.Shop
import ua.com.wl.utils.LocationPermissions

internal fun MapFragment.moveToLocation(activity: FragmentActivity) {
 viewModel?.shops?.observe(viewLifecycleOwner, Observer<List<Shop>?> { items ->
  if ((items == null) || items.isEmpty()) {
   val context = activity.applicationContext
   if (LocationPermissions.hasPermissions(
     context,
     LocationPermissions.locationPermissions
    )
   ) {
    //Allow to move to current location
    val location = lastKnownLocation
    if (location != null) {
     // Zoom is five levels below the map's maximum; without the my-location layer the camera stays put.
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
  }
 })
}

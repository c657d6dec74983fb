/*
 * Turns a shop list into map markers and then positions the camera. Shops with a usable position
 * become markers tagged with their shop id, and the markers list is the state both halves read.
 * The camera either jumps to pendingCameraPosition or animates to bounds enclosing all markers,
 * chosen by shouldCenterOnLocation, which this code also updates.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.content.res.Resources
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import geo.toLatLng
import app.shop.model.Shop
import ua.com.wl.utils.LocationPermissions

internal fun MapFragment.observeViewModel1(shops: List<Shop>) {
 val peopleLocations = shops.mapNotNull { shop ->
  // A shop with a missing or unparsable position gets no marker
  val latLng = shop.location?.let { location ->
   try {
    location.latitude?.toDouble()?.let { latitude ->
     location.longitude?.toDouble()?.let { longitude ->
      LatLng(latitude, longitude)
     }
    }
   } catch (e: Exception) {
    null
   }
  }
  latLng?.let { shop.id to it }
 }.map { (shopId, latLng) ->
  shopId to MarkerOptions()
   .icon(markerIconDefault)
   .position(latLng)
 }
 googleMap?.let { map ->
  context?.let { context ->
   markers.forEach { it.remove() }
   markers.clear()
   peopleLocations.forEach { (shopId, position) ->
    map.addMarker(position)?.also { marker ->
     marker.tag = shopId
     markers.add(marker)
    }
    if (LocationPermissions.hasPermissions(
      context.applicationContext,
      LocationPermissions.locationPermissions
     )
    ) {
     // Runs once per shop, each time adding a marker tagged 0 at the last known location.
     lastKnownLocation?.let {
      if (googleMap?.isMyLocationEnabled == true) {
       map.addMarker(MarkerOptions().position(it.toLatLng()))?.also { marker ->
        marker.tag = 0
        markers.add(marker)
       }
      }
     }
    }
   }
  }
 }
 // Turning centering off here makes the next non-empty list fit bounds first.
 if (markers.isEmpty()) shouldCenterOnLocation = false

 googleMap?.let { map ->
  if (markers.isNotEmpty()) {
   val pending = pendingCameraPosition
   if (shouldCenterOnLocation && pending != null) {
    moveCamera(pending.first, pending.second)
   } else {
    // Padding is 35 dp in pixels, e.g. 35 × 2.0 density = 70.
    val p = ((5 + 30) * Resources.getSystem().getDisplayMetrics().density).toInt()
    // Fit all markers on screen
    val builder = LatLngBounds.Builder()
    markers.forEach { marker ->
     builder.include(marker.position)
    }
    // The list is non-empty here, so build has at least one point.
    val bounds: LatLngBounds = builder.build()
    CameraUpdateFactory.newLatLngBounds(bounds, p).also {
     map.animateCamera(it, null)
    }
    shouldCenterOnLocation = true
   }
  }
 }
}

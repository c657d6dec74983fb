package geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** The map's point for a location fix (its latitude and longitude). */
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

package camera

import com.google.android.gms.maps.GoogleMap

/** The highest zoom the maps renderer gives when no map is there to ask. */
private const val DEFAULT_MAX_ZOOM_LEVEL = 21f

/** The map's maximum zoom level; without a map, the renderer's usual maximum. */
fun maxZoomLevel(map: GoogleMap?): Float = map?.maxZoomLevel ?: DEFAULT_MAX_ZOOM_LEVEL

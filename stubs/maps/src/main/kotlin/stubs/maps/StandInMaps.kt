package stubs.maps

import android.graphics.Bitmap
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * What `MapsInitializer.initialize` sets up in the SDK: the factories behind [CameraUpdateFactory] and
 * [BitmapDescriptorFactory]. A camera update is a [CameraMove] the stand-in map applies; an icon is what it was made
 * from (the bitmap, the resource id, the hue...), kept as a [StandInIcon].
 */
object StandInMaps {

    @Volatile
    private var installed = false

    /** Hands the SDK's static factories their stand-in delegates (once; later calls do nothing). */
    @JvmStatic
    @Synchronized
    fun install() {
        if (installed) return
        CameraUpdateFactory.zza(cameraUpdates())
        BitmapDescriptorFactory.zza(icons())
        installed = true
    }

    private fun move(move: CameraMove): IObjectWrapper = ObjectWrapper.wrap(move)

    private fun cameraUpdates(): ICameraUpdateFactoryDelegate = stubDelegate { name, a ->
        when (name) {
            "newCameraPosition" -> move { a[0] as CameraPosition }
            "newLatLng" -> move { it.with(target = a[0] as LatLng) }
            "newLatLngZoom" -> move { it.with(target = a[0] as LatLng, zoom = a[1] as Float) }
            // No screen to fit the bounds to: the camera goes to their centre at the zoom it has.
            "newLatLngBounds", "newLatLngBoundsWithSize" -> move { it.with(target = (a[0] as LatLngBounds).center) }
            "zoomTo" -> move { it.with(zoom = a[0] as Float) }
            "zoomBy" -> move { it.with(zoom = it.zoom + a[0] as Float) }
            "zoomIn" -> move { it.with(zoom = it.zoom + 1) }
            "zoomOut" -> move { it.with(zoom = it.zoom - 1) }
            else -> unsupported("camera update factory", name) // scrollBy, zoomByWithFocus: they need a screen
        }
    }

    private fun icons(): zzi = stubDelegate { name, a ->
        val icon = when (name) {
            "zzd" -> StandInIcon("defaultMarker", null)
            "zze" -> StandInIcon("defaultMarker", a[0])
            "zzf" -> StandInIcon("asset", a[0])
            "zzg" -> StandInIcon("bitmap", a[0] as Bitmap)
            "zzh" -> StandInIcon("file", a[0])
            "zzi" -> StandInIcon("path", a[0])
            "zzj" -> StandInIcon("pin", a[0])
            "zzk" -> StandInIcon("resource", a[0])
            else -> unsupported("icon factory", name)
        }
        ObjectWrapper.wrap(icon)
    }

    private fun CameraPosition.with(target: LatLng = this.target, zoom: Float = this.zoom) =
        CameraPosition(target, zoom, tilt, bearing)
}

/** A camera update: the camera it leaves, from the camera it finds. */
fun interface CameraMove {
    fun apply(camera: CameraPosition): CameraPosition
}

/** A marker icon as the app made it: [kind] is the BitmapDescriptorFactory call, [source] its argument. */
data class StandInIcon(val kind: String, val source: Any?)

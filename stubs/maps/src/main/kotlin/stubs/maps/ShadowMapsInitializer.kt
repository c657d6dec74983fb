package stubs.maps

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * `MapsInitializer.initialize` (which the app calls at start) without Google Play services: it sets up the SDK's
 * camera-update and icon factories with the stand-in's ([StandInMaps]) and reports success.
 */
@Implements(MapsInitializer::class)
class ShadowMapsInitializer {
    companion object {
        @JvmStatic
        @Implementation
        fun initialize(context: Context): Int {
            StandInMaps.install()
            return ConnectionResult.SUCCESS
        }

        @JvmStatic
        @Implementation
        fun initialize(context: Context, renderer: MapsInitializer.Renderer?, callback: OnMapsSdkInitializedCallback?): Int {
            StandInMaps.install()
            // The renderer argument is ignored and LATEST is always reported, while the SDK
            // reports the renderer it actually loaded.
            callback?.onMapsSdkInitialized(MapsInitializer.Renderer.LATEST)
            return ConnectionResult.SUCCESS
        }
    }
}

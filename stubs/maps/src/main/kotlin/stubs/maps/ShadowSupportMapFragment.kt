package stubs.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric's stand-in for the map fragment's renderer (Google Play services, which these machines lack): the
 * fragment's view is a plain frame, and `getMapAsync` hands the callback a [StandInMap]'s `GoogleMap`, the same one
 * for every call on this fragment, on the main thread after the call returns, as the SDK does.
 * Loaded by src/test/resources/robolectric.properties (`shadows=`), so the tests and the start both have it.
 */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {

    /** The map this fragment hands out; made by the first `getMapAsync`. */
    var map: StandInMap? = null
        private set

    /**
     * An empty frame: nothing is drawn, unlike the real fragment, which shows the map.
     */
    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /**
     * Unlike the SDK, a call off the main thread doesn't throw.
     */
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        StandInMaps.install()
        val standIn = map ?: StandInMap().also { map = it }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(standIn.googleMap) }
    }
}

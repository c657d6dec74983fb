package stubs.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A map without a renderer, in place of the one Google Play services draws: [googleMap] is the SDK's own
 * `GoogleMap`, built on a delegate that keeps what the app sets (markers, camera, style, the map's and its
 * UI settings' switches) and calls back the listeners the app registers, on the main thread as the SDK does: the
 * map-loaded callback once registered, camera-idle after each camera change; marker and map clicks through
 * [clickMarker] and [clickMap].
 */
class StandInMap {

    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableMapOf<String, Any?>()
    private val switches = mutableMapOf("IndoorEnabled" to true, "BuildingsEnabled" to true)
    private val uiSwitches = mutableMapOf<String, Boolean>()
    private val placed = mutableListOf<StandInMarker>()
    private var nextMarkerId = 0

    /** Where the camera is: Google Maps' start (0,0 at zoom 2) until the app moves it. */
    var camera: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set

    /** The style the app set, if any. */
    var style: MapStyleOptions? = null
        private set

    /** The markers on the map, in the order they were added (removed ones are gone). */
    val markers: List<StandInMarker> get() = placed.toList()

    /** A UI setting ("ZoomControlsEnabled", "CompassEnabled", ...) as the app last set it; null if never set. */
    fun uiSetting(name: String): Boolean? = uiSwitches[name]

    /**
     * setMapStyle reports success for any style without reading it, where the SDK returns false
     * for a style it cannot parse; an animation's duration argument is ignored.
     */
    private val mapDelegate: IGoogleMapDelegate = stubDelegate { name, a ->
        when (name) {
            "getMaxZoomLevel" -> MAX_ZOOM
            "getMinZoomLevel" -> MIN_ZOOM
            "getCameraPosition" -> camera
            "moveCamera", "animateCamera" -> moveCamera(a[0] as IObjectWrapper, null)
            "animateCameraWithCallback" -> moveCamera(a[0] as IObjectWrapper, a[1] as zzd?)
            "animateCameraWithDurationAndCallback" -> moveCamera(a[0] as IObjectWrapper, a[2] as zzd?)
            "stopAnimation" -> Unit
            "addMarker" -> StandInMarker("m${nextMarkerId++}", a[0] as MarkerOptions, this).also { placed += it }.markerDelegate
            "clear" -> placed.clear()
            "setMapStyle" -> { style = a[0] as MapStyleOptions?; true }
            "getUiSettings" -> uiSettings
            "getMapAsync" -> (a[0] as zzat).zzb(this.delegateSelf())
            "useViewLifecycleWhenInFragment" -> false
            "onCreate", "onResume", "onPause", "onStart", "onStop", "onDestroy", "onLowMemory", "onSaveInstanceState",
            "onEnterAmbient", "onExitAmbient", "setContentDescription", "setPadding" -> Unit
            "setOnMapLoadedCallback" -> {
                listeners[name] = a[0]
                (a[0] as zzap?)?.let { main.post { it.zzb() } }
                Unit
            }
            else -> when {
                name.startsWith("setOn") -> { listeners[name] = a[0]; Unit }
                name.startsWith("is") && name.removePrefix("is") in SWITCHES -> switches[name.removePrefix("is")] ?: false
                name.startsWith("set") && name.removePrefix("set") in SWITCHES -> {
                    switches[name.removePrefix("set")] = a[0] as Boolean
                    if (name == "setIndoorEnabled") true else Unit
                }
                else -> unsupported("map", name)
            }
        }
    }

    private fun delegateSelf(): IGoogleMapDelegate = mapDelegate

    private val uiSettings: IUiSettingsDelegate = stubDelegate { name, a ->
        when {
            name == "setAllGesturesEnabled" -> GESTURES.forEach { uiSwitches[it] = a[0] as Boolean }
            name.startsWith("set") -> { uiSwitches[name.removePrefix("set")] = a[0] as Boolean }
            name.startsWith("is") -> uiSwitches[name.removePrefix("is")] ?: true
            else -> unsupported("UI settings", name)
        }
    }

    /** The SDK's `GoogleMap` over this stand-in. */
    val googleMap: GoogleMap = GoogleMap(mapDelegate)

    /**
     * The camera jumps at once and its zoom is not held within MIN_ZOOM and MAX_ZOOM. For example,
     * zoomOut at zoom 2 leaves zoom 1, where the SDK animates the move and keeps the zoom within
     * the map's range.
     */
    private fun moveCamera(update: IObjectWrapper, callback: zzd?) {
        camera = (ObjectWrapper.unwrap(update) as CameraMove).apply(camera)
        main.post {
            callback?.zzc() // onFinish
            (listeners["setOnCameraIdleListener"] as zzp?)?.zzb()
        }
    }

    /** A tap on [marker]: the app's marker-click listener gets it; true when the app handled it. */
    fun clickMarker(marker: StandInMarker): Boolean =
        (listeners["setOnMarkerClickListener"] as zzav?)?.zzb(marker.markerDelegate) ?: false

    /** A tap on the map where no marker is. */
    fun clickMap(point: LatLng) {
        (listeners["setOnMapClickListener"] as zzan?)?.zzb(point)
    }

    internal fun remove(marker: StandInMarker) {
        placed.remove(marker)
    }

    companion object {
        /**
         * These bounds are fixed, while the SDK's getMaxZoomLevel varies with the camera's
         * position and the map type.
         */
        const val MAX_ZOOM = 21f
        const val MIN_ZOOM = 2f
        private val SWITCHES = setOf("IndoorEnabled", "MyLocationEnabled", "BuildingsEnabled", "TrafficEnabled")
        private val GESTURES = listOf("ScrollGesturesEnabled", "ZoomGesturesEnabled", "TiltGesturesEnabled", "RotateGesturesEnabled")
    }
}

/** One marker the app placed: what its options and later calls set. */
class StandInMarker internal constructor(val id: String, options: MarkerOptions, private val map: StandInMap) {
    var position: LatLng = options.position
        private set
    /** The icon as the app made it (a [StandInIcon]); null for the default marker. */
    var icon: StandInIcon? = options.icon?.zza()?.let { ObjectWrapper.unwrap(it) as StandInIcon }
        private set
    var tag: Any? = null
        private set
    var title: String? = options.title
        private set
    var snippet: String? = options.snippet
        private set
    var visible: Boolean = options.isVisible
        private set
    var zIndex: Float = options.zIndex
        private set
    var alpha: Float = options.alpha
        private set
    var rotation: Float = options.rotation
        private set

    internal val markerDelegate: zzah = stubDelegate { name, a ->
        when (name) {
            "zzj" -> position
            "zzw" -> { position = a[0] as LatLng }
            "zzi" -> wrapNullable(tag)
            "zzz" -> { tag = (a[0] as IObjectWrapper?)?.let { ObjectWrapper.unwrap(it) } }
            "zzt" -> { icon = (a[0] as IObjectWrapper?)?.let { ObjectWrapper.unwrap(it) as StandInIcon } }
            "zzo" -> map.remove(this)
            "zzk" -> id
            "zzm" -> title
            "zzA" -> { title = a[0] as String? }
            "zzl" -> snippet
            "zzy" -> { snippet = a[0] as String? }
            "zzI" -> visible
            "zzB" -> { visible = a[0] as Boolean }
            "zzf" -> zIndex
            "zzC" -> { zIndex = a[0] as Float }
            "zzd" -> alpha
            "zzp" -> { alpha = a[0] as Float }
            "zze" -> rotation
            "zzx" -> { rotation = a[0] as Float }
            "zzg" -> id.hashCode()
            "zzE" -> a[0] === markerDelegate
            else -> unsupported("marker", name)
        }
    }
}

/** ObjectWrapper.wrap for a value that may be null (the SDK wraps a marker's null tag; Kotlin sees wrap's @NonNull). */
private fun wrapNullable(value: Any?): IObjectWrapper =
    ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, value) as IObjectWrapper

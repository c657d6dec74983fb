/*
 * Shows shops as markers on a Google map and moves the camera to the user's location once location
 * permission, location settings and the map are all ready. The view model's shop list and a city
 * filter result feed the markers, and tapping a marker or the map changes the selection and
 * reports it back to the view model. Camera moves wait on three things: the map from onMapReady, a
 * location that comes through lastKnownLocation, and the permission launcher. If no location is
 * known yet, the move is deferred through pendingCameraMove until a location arrives.
 * onDestroyView drops the map and the location helper, so every map call first checks googleMap
 * for null.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import annotations.Screen
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.play.core.assetpacks.c1_2
import app.binding.MapFragmentBinding as FragmentMapBinding
import geo.toLatLng
import io.uployal.pro.R
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import maps.bitmapDescriptorFromVector
import camera.maxZoomLevel
import app.shop.model.Shop
import app.settings.ThemePreferences
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.viewScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationSettings
import ua.com.wl.utils.LocationPermissions
import ua.com.wl.presentation.screens.establishments.map.observeFilterResult as applyFilterResult

@Screen
internal class MapFragment : BindingFragment<FragmentMapBinding, MapFragmentVM>(), OnMapReadyCallback {

    /**
     * Markers are matched to the selection by comparing each marker's tag with selectedMarkerId.
     */
    internal val markers: MutableList<Marker> = mutableListOf()
    /**
     * Set to false when the camera first comes to rest, and back to true in onDestroyView so a new
     * view starts in the same state.
     */
    internal var shouldCenterOnLocation = true
    internal var selectedMarkerId: Int? = null
    /**
     * Holds the target and zoom of the last camera position where the camera came to rest.
     */
    internal var pendingCameraPosition: Pair<LatLng, Float>? = null
    /**
     * Set when moveToLocation finds no known location, and cleared by the observable delegate
     * after the next assignment, whether or not that assignment moved the camera.
     */
    internal var pendingCameraMove: Boolean = false

    // Centers the camera on the first location received after a pending request
    internal var lastKnownLocation by Delegates.observable<Location?>(null) { _, _, newValue ->
        if (pendingCameraMove) {
            try {
                if (newValue != null) {
                    // Without a map this is false, so the deferred move is dropped rather than
                    // kept for later.
                    val isMyLocationEnabled = googleMap?.let {
                        try {
                            it.isMyLocationEnabled
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    } ?: false
                    if (isMyLocationEnabled) {
                        // The zoom is five levels below the map's maximum, so a maximum of 21
                        // gives 16.
                        moveCamera(newValue.toLatLng(), maxZoomLevel(googleMap) - 5f)
                    }
                }
            } finally {
                // Clearing the flag in finally means one assignment uses up the pending request
                // even if the map call throws.
                pendingCameraMove = false
            }
        }
    }

    /**
     * Only this class sets it, and only to true, so the settings dialog opens automatically at
     * most once for each fragment instance.
     */
    private var locationRequested: Boolean = false
    private var locationHelper: LocationHelper? = null
    internal var googleMap: GoogleMap? = null

    internal lateinit var markerIconDefault: BitmapDescriptor
    private lateinit var markerIconHighlighted: BitmapDescriptor

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var appPreferences: ThemePreferences

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the fragment is created.
     */
    private val locationPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            appPreferences.resetBoolean("show_location_permission")
            // Both permissions must be granted, so a user who allows only approximate location
            // does not trigger the camera move.
            val areGranted = result["android.permission.ACCESS_FINE_LOCATION"] == true &&
                result["android.permission.ACCESS_COARSE_LOCATION"] == true

            if (areGranted) {
                moveToLocation()
            }
        }

    /**
     * With the default arguments, this turns on the location layer, centres the camera and starts
     * tracking. The Near Me button passes positionTo = true so that the location settings prompt
     * appears on every press.
     */
    private fun moveToLocation(locate: Boolean = true, positionTo: Boolean = false) {
        // With no activity attached, nothing happens, not even the permission request.
        val fragmentActivity = activity ?: return
        val ctx = fragmentActivity.applicationContext
        val permissions = LocationPermissions.locationPermissions
        if (LocationPermissions.hasPermissions(ctx, permissions)) {

            googleMap?.let {
                val delegate = it
                val isMyLocationEnabled = try {
                    delegate.isMyLocationEnabled
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (!isMyLocationEnabled) {
                    try {
                        // Turns on the map's my-location layer only if it is off, and only after
                        // the permission check above has passed.
                        delegate.isMyLocationEnabled = true
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }

            if (activity != null) {
                viewScope().launch {
                    val location = lastKnownLocation
                    // If a location is already cached, the camera moves now. Otherwise the flag
                    // hands the move to the lastKnownLocation delegate.
                    if (location != null) {
                        moveCamera(location.toLatLng(), maxZoomLevel(googleMap) - 5f)
                    } else {
                        pendingCameraMove = true
                    }
                }
            }

            if (locate) {
                // When GPS is enabled, tracking starts at once and the settings prompt is never
                // used.
                if (locationHelper?.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                    locationHelper?.startTracking()
                } else if (!positionTo) {
                    // Automatic calls reach this branch, and after the first request they stop
                    // here without asking again.
                    if (locationRequested) {
                        return
                    } else {
                        locationRequested = true
                        locationHelper?.resolveLocationSettings(fragmentActivity)
                    }
                } else {
                    locationHelper?.resolveLocationSettings(fragmentActivity)
                }
            }
        } else {
            // A missing flag counts as true, so the first visit asks for permission. The request
            // repeats only while the stored flag stays true.
            if (appPreferences.preferences.getBoolean("show_location_permission", true)) {
                locationPermissionsLauncher.launch(permissions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is the way new locations reach the fragment.
        locationHelper = LocationHelper(
            requireContext().applicationContext,
            config = LocationSettings(true, false),
            locationListener = { location -> initLocationHelper1(location) })
        // The icons are set only when the vector drawable converts successfully.
        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_map_marker_default)?.let { markerIconDefault = it }
        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_map_marker_highlighted)?.let {
            markerIconHighlighted = it
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_map

    override fun createViewModel(binding: FragmentMapBinding?): MapFragmentVM {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[MapFragmentVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView clears the helper, so a view recreated from the back stack needs a new one
        // here.
        if (locationHelper == null) {
            locationHelper = LocationHelper(
                requireContext().applicationContext,
                config = LocationSettings(true, false),
                locationListener = { location -> initLocationHelper1(location) })
        }

        moveToLocation()
        moveToLocation(requireActivity())

        (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment)
            .getMapAsync(this)

        // These clicks go through a view-scoped helper, so the handlers stop working when the view
        // is destroyed.
        binding?.btnNearMe?.clicks(1000L, false, viewScope()) { _, _ -> moveToLocation(positionTo = true) }
        binding?.btnList?.clicks(1000L, false, viewScope()) { v, _ -> attachListeners2(v) }
        binding?.infoCard?.clicks(1000L, false, viewScope()) { v, _ -> attachListeners3(v) }

        viewModel?.shops?.observe(viewLifecycleOwner) { observeCityUpdates(it) }
        // The value read for the "city_id" key is passed to observeFilterResult each time it
        // changes.
        c1_2.p0<Int>(this, "city_id")
            ?.observe(viewLifecycleOwner) { observeFilterResult(it) }
    }

    private fun observeFilterResult(id: Any?) {
        // The value arrives untyped and is cast to a nullable Int, so null is passed through
        // unchanged.
        applyFilterResult(id as Int?)
    }

    private fun observeCityUpdates(city: Any?) {
        @Suppress("UNCHECKED_CAST")
        observeViewModel1(city as List<Shop>? ?: emptyList())
    }

    internal fun setMarkerHighlighted(highlighted: Boolean) {
        // Looks up the marker by the current selectedMarkerId, so callers have to change the id
        // only after they un-highlight the old marker.
        val marker =
            markers.firstOrNull { it.tag == selectedMarkerId }
        marker?.setIcon(if (highlighted) markerIconHighlighted else markerIconDefault)
    }

    override fun onMapReady(map: GoogleMap) {
        // Only the first map per view is kept; later callbacks are ignored.
        if (this.googleMap == null) {
            this.googleMap = map
            val delegate = map

            context?.let {
                // If the style resource fails to load, the map keeps its default look and the rest
                // of the setup still runs.
                val options = try {
                    MapStyleOptions.loadRawResourceStyle(
                        it,
                        R.raw.google_map_style
                    )
                } catch (e: Exception) {
                    return@let
                }
                try {
                    delegate.setMapStyle(options)
                } catch (e: RemoteException) {
                    // Each RemoteException from the Maps API is rethrown as the unchecked
                    // RuntimeRemoteException, here and in the blocks below.
                    throw RuntimeRemoteException(e)
                }
            }

            // The my-location layer is on as soon as the map exists, where location is already granted.
            context?.let {
                if (LocationPermissions.hasPermissions(it, LocationPermissions.locationPermissions)) {
                    try {
                        delegate.isMyLocationEnabled = true
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }

            // Map UI settings
            map.uiSettings.let { settings ->
                try {
                    settings.isZoomControlsEnabled = false
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            map.uiSettings.let { settings ->
                try {
                    settings.isCompassEnabled = false
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            map.uiSettings.let { settings ->
                try {
                    settings.isMyLocationButtonEnabled = false
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            map.uiSettings.let { settings ->
                try {
                    settings.setAllGesturesEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            try {
                // Any pan or zoom, by the user or by moveCamera, ends up here once the camera
                // settles.
                delegate.setOnCameraIdleListener { shouldCenterOnLocation = false; pendingCameraPosition = map.cameraPosition.let { it.target to it.zoom } }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            try {
                // Un-highlighting comes before the id is cleared, because setMarkerHighlighted
                // finds the marker through that id.
                delegate.setOnMapClickListener { setMarkerHighlighted(false); selectedMarkerId = null; viewModel?.selectShop(null) }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            try {
                // When the map finishes loading, the icon of any marker selected so far goes back
                // to the default.
                delegate.setOnMapLoadedCallback { setMarkerHighlighted(false) }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            try {
                // The old marker is reset, the new id is recorded, the new marker is highlighted
                // and the view model is told, in that order.
                delegate.setOnMarkerClickListener { marker ->
                    setMarkerHighlighted(false)
                    selectedMarkerId = marker.tag as? Int
                    setMarkerHighlighted(true)
                    viewModel?.selectShop(selectedMarkerId)
                    // Returning true consumes the event, so the map does not centre on the marker
                    // or open its info window.
                    true
                }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun bindVariables() {
    }

    override fun onDestroyView() {
        // After this, helper calls in moveToLocation and onPause do nothing; onViewCreated creates
        // a new helper.
        locationHelper = null
        googleMap = null
        shouldCenterOnLocation = true
        super.onDestroyView()
    }

    override fun onPause() {
        // Location updates stop whenever the fragment is paused. Only moveToLocation starts them
        // again.
        locationHelper?.stopUpdates()
        super.onPause()
    }

    internal fun moveCamera(latLng: LatLng, zoom: Float) {
        // If the map is not ready or has been released, the move is dropped silently.
        googleMap?.let {
            val cameraUpdate = try {
                // Throws "CameraUpdateFactory is not initialized" if the camera factory has not been set up yet.
                CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                it.moveCamera(cameraUpdate)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
}

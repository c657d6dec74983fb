package ua.com.wl.presentation.screens.establishments.map

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.lifecycle.ViewModelProvider
import annotations.Screen
import c.b_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.play.core.assetpacks.c1_2
import databinding.FragmentMapBinding
import geo.toLatLng
import io.uployal.pro.R
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import maps.bitmapDescriptorFromVector
import maps.maxZoomLevel
import app.settings.ThemePreferences
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.viewScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationSettings
import ua.com.wl.utils.LocationPermissions

@Screen
internal class MapFragment : BindingFragment<FragmentMapBinding, MapFragmentVM>(), u6.b_2 {

    private val markers: MutableList<Marker> = mutableListOf()
    /**
     * Starts true and is set back to true whenever the view is destroyed.
     */
    private var shouldCenterOnLocation = true
    private var selectedMarkerId: Int? = null
    private var pendingCameraPosition: Pair<LatLng, Float>? = null
    /**
     * Set when a camera move is requested before any location is known.
     */
    private var pendingCameraMove: Boolean = false

    // Centers the camera on the first location received after a pending request
    private var lastKnownLocation by Delegates.observable<Location?>(null) { _, _, newValue ->
        if (pendingCameraMove) {
            try {
                if (newValue != null) {
                    val isMyLocationEnabled = googleMap?.let {
                        try {
                            it.a.M()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    } ?: false
                    // The camera follows the new location only when this check on the map returns
                    // true; otherwise the pending request is still used up.
                    if (isMyLocationEnabled) {
                        // The zoom is five levels below the map's maximum, e.g. a maximum of 21
                        // gives 16.
                        moveCamera(newValue.toLatLng(), maxZoomLevel(googleMap) - 5f)
                    }
                }
            } finally {
                // Cleared in finally so only the first location after a pending request can move
                // the camera, even if reading the map state throws.
                pendingCameraMove = false
            }
        }
    }

    private var locationRequested: Boolean = false
    private var locationHelper: LocationHelper? = null
    private var googleMap: u6.a_2? = null

    private lateinit var markerIconDefault: BitmapDescriptor
    private lateinit var markerIconHighlighted: BitmapDescriptor

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var appPreferences: ThemePreferences

    private val locationPermissionsLauncher =
        registerForActivityResult(b_2()) { result ->
            appPreferences.resetBoolean("show_location_permission")
            // Both fine and coarse location must be granted before the camera is moved.
            val areGranted = result["android.permission.ACCESS_FINE_LOCATION"] == true &&
                result["android.permission.ACCESS_COARSE_LOCATION"] == true

            if (areGranted) {
                moveToLocation()
            }
        }

    private fun moveToLocation(locate: Boolean = true, positionTo: Boolean = false) {
        // Nothing runs while the fragment is detached.
        val fragmentActivity = activity ?: return
        val ctx = fragmentActivity.applicationContext
        val permissions = LocationPermissions.LOCATION_FINE_COARSE
        if (LocationPermissions.hasPermissions(ctx, permissions)) {

            // Runs only if a map is already stored; on the first view creation it is still null
            // because getMapAsync is called afterwards.
            googleMap?.let {
                val delegate = it.a
                val isMyLocationEnabled = try {
                    delegate.M()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (!isMyLocationEnabled) {
                    try {
                        delegate.C0()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }

            if (activity != null) {
                viewScope().launch {
                    val location = lastKnownLocation
                    if (location != null) {
                        moveCamera(location.toLatLng(), maxZoomLevel(googleMap) - 5f)
                    } else {
                        // No fix yet, so the lastKnownLocation observer moves the camera when the
                        // next location arrives.
                        pendingCameraMove = true
                    }
                }
            }

            if (locate) {
                // With GPS on, updates start directly and no settings prompt is shown.
                if (locationHelper?.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                    locationHelper?.startLocationUpdates()
                } else if (!positionTo) {
                    // Automatic calls ask to resolve location settings only once per fragment
                    // instance; later ones return here.
                    if (locationRequested) {
                        return
                    } else {
                        locationRequested = true
                        locationHelper?.resolveLocationSettings(fragmentActivity)
                    }
                } else {
                    // The Near Me button (positionTo) always asks to resolve the settings again.
                    locationHelper?.resolveLocationSettings(fragmentActivity)
                }
            }
        } else {
            // The permission request is shown only while this flag is unset or true; the result
            // handler resets it.
            if (appPreferences.sharedPreferences.getBoolean("show_location_permission", true)) {
                locationPermissionsLauncher.launch(permissions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationHelper = LocationHelper(
            requireContext().applicationContext,
            settings = LocationSettings(highPriority = true, isOneShot = false),
            onLocationRetrieved = { location -> lastKnownLocation = location })
        // If the vector cannot be converted, the lateinit stays unset and setMarkerHighlighted
        // throws when it needs that icon.
        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_map_marker_default)?.let { markerIconDefault = it }
        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_map_marker_highlighted)?.let {
            markerIconHighlighted = it
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_map

    override fun createViewModel(binding: FragmentMapBinding): MapFragmentVM {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[MapFragmentVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before getMapAsync, so with no map yet the camera step does nothing, but
        // permission and location updates still start.
        moveToLocation()

        (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment)
            .getMapAsync(this)

        // Clicks closer than 1000 ms apart are dropped.
        binding?.btnNearMe?.clicks(1000L, false, viewScope()) { moveToLocation(positionTo = true) }
        binding?.btnList?.clicks(1000L, false, viewScope()) { viewModel?.onListClick() }
        binding?.cardShop?.clicks(1000L, false, viewScope()) { viewModel?.onShopClick() }

        viewModel?.city?.observe(viewLifecycleOwner) { observeCityUpdates(it) }
        c1_2.p0(this, "city_id")
            ?.observe(viewLifecycleOwner) { observeFilterResult(it) }
    }

    private fun observeFilterResult(id: Any?) {

    }

    private fun observeCityUpdates(city: Any?) {

    }

    private fun setMarkerHighlighted(highlighted: Boolean) {
        // Markers are matched by tag, so every marker needs a distinct Int tag for the right one
        // to change.
        val marker =
            markers.firstOrNull { it.tag == selectedMarkerId }
        marker?.setIcon(if (highlighted) markerIconHighlighted else markerIconDefault)
    }

    override fun f(map: u6.a_2) {
        // Only the first map is kept; later callbacks are ignored.
        if (this.googleMap == null) {
            this.googleMap = map
            val delegate = map.a

            context?.let {
                val options = try {
                    MapStyleOptions.loadRawResourceStyle(
                        it,
                        R.raw.google_map_style
                    )
                } catch (e: Exception) {
                    // A style that fails to load leaves the default look; the rest of the setup
                    // still runs.
                    return@let
                }
                try {
                    delegate.Y(options)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            // Map UI settings
            map.a().let { settings ->
                try {
                    (settings.a as v6.d).x0()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            map.a().let { settings ->
                try {
                    (settings.a as v6.d).T0()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            map.a().let { settings ->
                try {
                    (settings.a as v6.d).d0()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            map.a().let { settings ->
                try {
                    (settings.a as v6.d).S()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            try {
                // This listener sets shouldCenterOnLocation to false; onDestroyView sets it back
                // to true.
                delegate.a0(u6.l_2 { shouldCenterOnLocation = false })
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            try {
                delegate.I0(u6.j_2 { setMarkerHighlighted(false) })
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            try {
                delegate.X(u6.c_2 { setMarkerHighlighted(false) })
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            try {
                // Unhighlight the old marker first so only one marker is highlighted at a time.
                delegate.r0(u6.k_2 { marker ->
                    setMarkerHighlighted(false)
                    // A tag that is not an Int gives null, which then matches any marker whose tag
                    // is null.
                    selectedMarkerId = marker.tag as? Int
                    setMarkerHighlighted(true)
                    // Returning true marks the click as handled.
                    true
                })
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onBindingReady() {
    }

    override fun onDestroyView() {
        // After this, helper calls in moveToLocation and onPause do nothing; only onCreate creates
        // a new helper.
        locationHelper = null
        shouldCenterOnLocation = true
        super.onDestroyView()
    }

    override fun onPause() {
        // Updates stop while paused; moveToLocation restarts them.
        locationHelper?.stopLocationUpdates()
        super.onPause()
    }

    private fun moveCamera(latLng: LatLng, zoom: Float) {
        googleMap?.let {
            val cameraUpdate = try {
                val factoryDelegate = com.google.android.play.core.appupdate.p.c
                // Throws with this message if the camera factory has not been set up yet.
                Preconditions.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized")
                androidx.work.impl.c_2(factoryDelegate.M0(latLng, zoom))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                it.a.H(cameraUpdate.b as j6.b_2)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
}

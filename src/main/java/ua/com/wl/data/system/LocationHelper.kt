/*
 * Delivers device location fixes to an optional callback. It uses the Play Services fused provider
 * when that is available at construction and the platform LocationManager otherwise;
 * useLocationManager records which path was chosen, and start, stop and provider events all branch
 * on it. As a lifecycle observer, the helper starts tracking on resume and stops on pause.
 * startTracking checks permissions and the GPS requirement, removes earlier requests, then
 * requests new ones. On the LocationManager path, startUpdates picks a provider, the provider
 * callbacks move to a better or remaining one, and resolveLocationSettings can prompt the user to
 * turn location on.
 */
package ua.com.wl.data.system

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.getSystemService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import timber.log.Timber
import ua.com.wl.utils.LocationPermissions

class LocationHelper(
        context: Context,
        getPositionOnlyOnce: Boolean = false,
        private val config: LocationSettings = LocationSettings(false, false),
        private val locationListener: ((location: Location) -> Unit)? = null,
        launcherSource: ActivityResultLauncher<IntentSenderRequest>? = null
) : DefaultLifecycleObserver, LocationListener {

    private val contextRef = WeakReference(context)
    private var useLocationManager = true
    private var currentProvider: String? = null
    val locationManager = context.getSystemService<LocationManager>()

    /**
     * Asks for fixes at a 5000 ms interval. The fused updates and the settings check share this
     * request, so both describe the same one.
     */
    private val locationRequest by lazy {
        LocationRequest.Builder(5000).build()
    }

    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Each fused fix goes to the listener. With getPositionOnlyOnce, the first fix
                // delivered stops updates.
                val location = result.lastLocation ?: return
                locationListener?.invoke(location)
                if (getPositionOnlyOnce) {
                    stopUpdates()
                }
            }
        }
    }

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private val activityProvider: (() -> Activity?)? = null
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>?

    init {
        // Throws for an Activity context. Callers pass the application context, which the helper
        // holds through contextRef.
        if (context is Activity) {
            throw IllegalArgumentException("To avoid possible memory leaks application context instead of activity context is required.")
        }

        // Play Services availability is checked only here. If it changes later, the chosen path
        // stays the same.
        contextRef.get()?.also { context ->
            when(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
                ConnectionResult.SUCCESS -> {
                    useLocationManager = false
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                }
                else -> {
                    useLocationManager = true
                }
            }
        }
        activityResultLauncher = launcherSource
    }


    /**
     * Resolve GPS for Fused Location Provider
     */
    fun resolveLocationSettings(activity: Activity) {
        val appContext = activity.applicationContext
        // Without Play Services there is no settings client, so the user is sent straight to the
        // system location settings screen.
        when(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext)) {
            ConnectionResult.SUCCESS -> {
                val settingsClient = LocationServices.getSettingsClient(activity)
                val locationSettingsRequest = LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build()

                // Only failures are handled. A resolvable RESOLUTION_REQUIRED error launches its
                // resolution through activityResultLauncher, and nothing happens if that launcher
                // is null. Any other failure opens the system location settings. A check that
                // passes does nothing.
                settingsClient.checkLocationSettings(locationSettingsRequest).addOnFailureListener { exception ->
                    when ((exception as? ResolvableApiException)?.statusCode) {
                        CommonStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                activityResultLauncher?.launch(IntentSenderRequest.Builder((exception as ResolvableApiException).resolution).build())
                            } catch (e: Exception) {
                                Timber.d(e)
                            }
                        }
                        else -> {
                            activity.startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    }
                }
            }
            else -> activity.startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    @SuppressLint("MissingPermission")
    fun startUpdates(provider: String?) {
        // A null provider triggers automatic selection: the first enabled of GPS, network and
        // passive, then the best enabled provider for an empty Criteria. An explicit provider is
        // used without checking that it is enabled.
        var finalProvider = provider
        if (finalProvider == null) {
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false) {
                finalProvider = LocationManager.GPS_PROVIDER
            } else if (locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false) {
                finalProvider = LocationManager.NETWORK_PROVIDER
            } else if (locationManager?.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) ?: false) {
                finalProvider = LocationManager.PASSIVE_PROVIDER
            } else {
                finalProvider = locationManager?.getBestProvider(Criteria(), true)
                // With no enabled provider, no updates are requested. Instead one cached fix is
                // delivered, and only when last-known fixes exist for both GPS and network.
                if (finalProvider == null) {
                    var location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    val locationNet = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location != null && locationNet != null) {
                        var isSignificantlyNewer: Boolean
                        val timeLocation = location.time
                        val timeLocationNet = locationNet.time
                        val timeDelta = timeLocation - timeLocationNet
                        // timeDelta is the GPS time minus the network time, in ms. Beyond ±2000 ms
                        // the newer fix wins outright. Example: 5000 against 2500 gives 2500, so
                        // the GPS fix is chosen.
                        val isSignificantlyNewerGPS = timeDelta > TimeUnit.SECONDS.toMillis(2)
                        val isSignificantlyOlderGPS = timeDelta < -TimeUnit.SECONDS.toMillis(2)
                        val isNewerGPS = timeDelta > 0
                        if (isSignificantlyNewerGPS) {
                            isSignificantlyNewer = true
                        } else if (isSignificantlyOlderGPS) {
                            isSignificantlyNewer = false
                        } else {
                            // Accuracy is a radius, so a smaller value is better. toInt truncates,
                            // so 10.7 against 10.2 gives 0, which counts as neither more nor less
                            // accurate.
                            val accuracyDelta =
                                    (location.accuracy - locationNet.accuracy).toInt()
                            val isLessAccurate = accuracyDelta > 0
                            val isMoreAccurate = accuracyDelta < 0
                            val isSignificantlyLessAccurate = accuracyDelta > 200
                            val isFromSameProvider =
                                    location.provider == locationNet.provider
                            // Within 2 s, the GPS fix wins if it is more accurate, or newer and
                            // not less accurate, or newer, at most 200 worse and from the same
                            // provider string. Example: GPS 1000 ms newer with accuracy 30 against
                            // 20 gives a delta of 10. It wins only if both fixes report the same
                            // provider; otherwise the network fix is kept.
                            isSignificantlyNewer =
                                    if (isMoreAccurate) {
                                        true
                                    } else if (isNewerGPS && !isLessAccurate) {
                                        true
                                    } else isNewerGPS && !isSignificantlyLessAccurate && isFromSameProvider
                        }
                        location = if (isSignificantlyNewer) {
                            location
                        } else {
                            locationNet
                        }
                    } else {
                        location = null
                    }
                    if (location != null && locationListener != null) {
                        locationListener.invoke(location)
                    }
                    // Stays null, so the block below requests nothing and currentProvider keeps
                    // its old value.
                    finalProvider = null
                }
            }
        }

        if (finalProvider != null) {
            currentProvider = finalProvider
            // Updates come at least 10000 ms and 10 m apart and are delivered to
            // onLocationChanged. currentProvider records the provider so the provider callbacks
            // can compare against it.
            locationManager?.requestLocationUpdates(finalProvider, 10000, 10f, this)
        }
    }


    @SuppressLint("MissingPermission")
    fun startTracking() {
        contextRef.get()?.also { context ->
            if (!LocationPermissions.hasPermissions(context, LocationPermissions.locationPermissions)) {
                return
            } else {
                // Clears any earlier request first, so repeated resume calls do not register
                // twice.
                stopUpdates()
                // When GPS is required but switched off, the method returns without requesting any
                // updates.
                if (config.isGpsRequired && !(locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false)) {
                    if (config.canRequestGps) {
                        activityProvider?.invoke()?.also { activity -> resolveLocationSettings(activity) }
                    }
                    return
                }

                when (useLocationManager) {
                    true -> startUpdates(null)
                    false -> {
                        // Fused callbacks run on the main looper whatever thread calls this.
                        fusedLocationClient?.requestLocationUpdates(
                                locationRequest,
                                locationCallback,
                                Looper.getMainLooper()
                        )
                    }
                }
            }
        }
    }


    @SuppressLint("MissingPermission")
    fun stopUpdates() {
        // Without a live context or location permissions, nothing is removed. Otherwise the
        // listener of the active path is unregistered.
        contextRef.get()?.also { context ->
            if (!LocationPermissions.hasPermissions(context, LocationPermissions.locationPermissions)) {
                return
            } else {
                when (useLocationManager) {
                    true -> {
                        locationManager?.removeUpdates(this)
                    }
                    false -> {
                        fusedLocationClient?.removeLocationUpdates(locationCallback)
                    }
                }
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        locationListener?.invoke(location)
    }

    override fun onProviderEnabled(provider: String) {
        // Acts only on the LocationManager path while a provider is being tracked. It switches
        // when the newly enabled provider ranks higher: for example, network (2) is tracked, GPS
        // (3) is enabled, and updates restart on GPS.
        if (useLocationManager && currentProvider != null && isProviderBetter(provider, currentProvider)) {
            stopUpdates()
            startUpdates(provider)
        }
    }

    override fun onProviderDisabled(provider: String) {
        if (!useLocationManager) return
        // When the tracked provider turns off, updates restart with automatic selection. That
        // selection may find no provider and deliver a cached fix instead.
        if (provider == currentProvider) {
            stopUpdates()
            startUpdates(null)
        }
    }

    /**
     * Ranks gps 3, network 2 and passive 1. Unknown names and null count as 0, and a tie is not
     * better, so an unknown provider never replaces a tracked one.
     */
    private fun isProviderBetter(firstProvider: String, secondProvider: String?): Boolean {
        val providerValue = mapOf(
                LocationManager.GPS_PROVIDER to 3,
                LocationManager.NETWORK_PROVIDER to 2,
                LocationManager.PASSIVE_PROVIDER to 1
        )

        var providerOneValue = 0
        var providerTwoValue = 0
        providerValue[firstProvider]?.let { providerOneValue = it }
        providerValue[secondProvider]?.let { providerTwoValue = it }
        return providerOneValue > providerTwoValue
    }

    override fun onResume(owner: LifecycleOwner) {
        startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopUpdates()
    }

    /**
     * A new helper has nothing registered at create, so this removal only matters if updates were
     * started earlier.
     */
    override fun onCreate(owner: LifecycleOwner) {
        stopUpdates()
    }

    /**
     * Nothing is released on destroy. onPause has already stopped updates by this point.
     */
    override fun onDestroy(owner: LifecycleOwner) {
    }
}

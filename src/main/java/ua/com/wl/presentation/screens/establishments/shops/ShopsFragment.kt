/*
 * Shows a paged list of shops, navigates from the establishments destination to a tapped shop or
 * to the filter screen, and feeds the device location into the view model as a search query.
 * LocationHelper is built in onCreate, and its listener writes the coordinates into
 * searchQueryFlow. updateLocation chooses between starting tracking, asking once for location
 * settings, or launching the permission request; a granted result calls updateLocation again.
 * Paging data from the view model is submitted to the adapter, and the adapter's load state is
 * written back into filterFlow.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.Manifest
import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.ui.paging.LoadStateAdapter as LoadStateFooterAdapter
import annotations.Screen
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as MultiplePermissionsContract
import app.binding.ShopsFragmentBindingBase
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.shop.model.Shop
import app.settings.ThemePreferences
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.viewScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationSettings
import ua.com.wl.presentation.screens.establishments.ShopDirections
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.LocationPermissions.hasPermissions
import ua.com.wl.utils.LocationPermissions.locationPermissions
import ua.com.wl.utils.pagination.RemotePresentationState
import ua.com.wl.utils.pagination.asRemotePresentationState

@Screen
class ShopsFragment :
    BindingFragment<ShopsFragmentBindingBase, ShopsFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val vm get() = viewModel

    @Inject
    lateinit var appPreferences: ThemePreferences

    /**
     * The adapter is a field, so it outlives view recreation. A tap navigates with ShopDirections
     * built from the shop's id.
     */
    private val adapter = ShopsAdapter().apply {
        onItemClick = { selectedShop ->
            this@ShopsFragment.findNavControllerSafely(R.id.establishmentsFragment)
                ?.navigate(ShopDirections(selectedShop.id))
        }
    }

    override fun createViewModel(binding: ShopsFragmentBindingBase?): ShopsFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(ShopsFragmentVM::class.java)
    }

    /**
     * The reload runs in viewScope, so it is cancelled together with the view.
     */
    private fun refreshAdapter() {
        viewScope.launch {
            adapter.reload()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_shops

    override fun bindVariables() {}

    private var locationHelper: LocationHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The location is written as latitude and longitude joined by a semicolon, so 50.45 and
        // 30.52 become "50.45;30.52". If vm is null the update is dropped.
        locationHelper = LocationHelper(
            context = requireContext().applicationContext,
            config = LocationSettings(true, false),
            locationListener = { location ->
                val formattedLocation = "${location.latitude};${location.longitude}"
                vm?.searchQueryFlow?.value = formattedLocation
            }
        )
    }

    /**
     * updateLocation runs on every view creation, so this flag limits the settings request to once
     * per fragment instance. Nothing clears it.
     */
    private var locationRequested = false

    @SuppressLint("MissingPermission")
    private fun updateLocation() {
        val hasLocationPermissions = hasPermissions(requireContext(), locationPermissions)
        val hasGPS = locationHelper?.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        if(hasLocationPermissions) {
            if (hasGPS) {
                locationHelper?.startTracking()
            } else if(!locationRequested) {
                locationRequested = true
                locationHelper?.resolveLocationSettings(requireActivity())
            }
        } else if (appPreferences.preferences.getBoolean("show_location_permission", true)) {
            permissionLauncher.launch(locationPermissions)
        }
    }

    override fun onDestroy() {
        // The helper is made in onCreate, so it is dropped with the fragment, not with a view.
        locationHelper = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateLocation()

        binding?.refreshLayout?.setOnRefreshListener {
            refreshAdapter()
        }

        binding?.filterButton?.clicks(scope = viewScope) {
            val args = Bundle().apply {
                // -1 is sent when no city filter has been chosen.
                putInt("city_id", vm?.filteredCityId ?: -1)
            }
            this@ShopsFragment.findNavControllerSafely(R.id.establishmentsFragment)
                ?.navigate(R.id.filter, args)
        }


        // The returned city id is kept on the view model, so the next opening of the filter screen
        // receives it as "city_id".
        c1_2.p0<Int>(this, "city_id")?.observe(viewLifecycleOwner) { cityId ->
            c1_2.f1<Int>(this, "city_id")

            vm?.filteredCityId = cityId
        }


        // Adapter wiring and collectors are set up only for a new binding. This avoids attaching a
        // second footer adapter or starting duplicate collectors.
        if (!bindingReused) {
            binding?.shopsRecycler?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())

            // Scroll back to the top whenever a freshly loaded list has been presented
            viewScope.launch {
                adapter.loadStateFlow.asRemotePresentationState()
                    .map { it == RemotePresentationState.PRESENTED }
                    .collectLatest { isPresented ->
                        if (isPresented) {
                            binding?.shopsRecycler?.scrollToTop()
                        }
                    }
            }

            // This observer is tied to the fragment itself, not to viewLifecycleOwner.
            adapter.toPagingUiState(fragmentContext()).observe(this) { uiState ->
                vm?.filterFlow?.value = uiState
            }

            // Collection runs in lifecycleScope, on the default dispatcher. collectLatest abandons
            // an unfinished submit as soon as newer PagingData arrives.
            lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                vm?.pagingData?.collectLatest { data: PagingData<Shop> ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        adapter.submitData(data)
                    }
                }
            }
        }
    }

    /**
     * The launcher is registered in a field initializer, because the Activity Result API requires
     * registration before the fragment is started. Both fine and coarse location must be granted
     * before updateLocation is retried.
     */
    private val permissionLauncher = registerForActivityResult(MultiplePermissionsContract()) { results: Map<String, Boolean> ->
        appPreferences.resetBoolean("show_location_permission")
        if(results[Manifest.permission.ACCESS_FINE_LOCATION] == true && results[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            updateLocation()
        }
    }

    /**
     * Updates stop on every pause. They restart only when updateLocation runs again, either on
     * view creation or after a granted permission result.
     */
    override fun onPause() {
        locationHelper?.stopUpdates()
        super.onPause()
    }
}

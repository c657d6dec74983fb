/*
 * Shows a paged list of shops for the user to pick from, optionally ordered from the device
 * location. onViewCreated wires the adapter, scroll-to-top on fresh loads and a LocationHelper,
 * then chooses between asking for location permissions, requesting a fix, or loading straight
 * away. Permission, settings and location callbacks lead into initLoadingData, which streams the
 * view model's filtered paging data into the adapter. A location fix is written to the view
 * model's startId before loading starts, and tapping a shop's info selects it through the view
 * model and then navigates up.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.paging.LoadStateAdapter as PagingLoadStateAdapter
import app.settings.ThemePreferences as AppPreferences
import app.binding.ShopSelectorFragmentBinding
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.ifResumed
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationSettings
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.LocationPermissions
import ua.com.wl.utils.pagination.RemotePresentationState
import ua.com.wl.utils.pagination.presentationStates
import annotations.Screen
import app.menu.ToolbarContent
import app.menu.ToolbarContentProvider
import app.menu.ToolbarScreen
import app.menu.toolbarContent

@Screen
class ShopSelectorFragment : BindingFragment<ShopSelectorFragmentBinding, ShopSelectorFragmentVM>(),
    ToolbarContentProvider, ToolbarScreen {

    private val navArgs: ShopSelectorFragmentArgs by navArgs()
    private val adapter = createAdapter()
    /**
     * Holds the running shop selection, so a newer info tap cancels the one before it.
     */
    private var updateJob: Job? = null
    /**
     * Holds the collector feeding the adapter, so each new load replaces the previous collector
     * rather than adding a second.
     */
    private var loadingJob: Job? = null
    /**
     * Created only on the first binding and observes the fragment lifecycle.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Collapsed when the list is pulled to refresh, so the search view closes as the query is
     * cleared.
     */
    var searchMenuItem: MenuItem? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun getLayoutId(): Int =
        R.layout.fragment_shop_selector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is always registered, so when navBackSupported is false a back press is
        // consumed and nothing happens.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (navArgs.navBackSupported) {
                findNavController().navigateUp()
            }
        }
    }

    override fun bindVariables() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.refreshLayout?.setOnRefreshListener {
            updateAdapterData()
        }

        // The menu provider is only active while the view is resumed and is removed with the view
        // lifecycle.
        requireActivity().addMenuProvider(ShopSelectorMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)

        // One-time setup: with a reused binding the adapter, collectors and observers already
        // exist, and repeating them would attach duplicates.
        if (!bindingReused) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter())

            viewLifecycleScope.launch {
                // collectLatest scrolls to the top each time a load reaches PRESENTED, so
                // refreshed or filtered results start from the first item.
                adapter.loadStateFlow.presentationStates()
                    .map { it == RemotePresentationState.PRESENTED }
                    .collectLatest {
                        if (it) {
                            binding?.recyclerView?.scrollToTop()
                        }
                    }
            }

            // Observes with the fragment as owner, matching the one-time registration above rather
            // than the view lifecycle.
            adapter.toPagingUiState(fragmentContext()).observe(this) { pagingUiState ->
                viewModel?.selectedChain?.value = pagingUiState
            }

            locationHelper = LocationHelper(
                context = requireContext().applicationContext,
                config = LocationSettings(
                    true,
                    false
                ),
                locationListener = { location ->
                    // Coordinates are passed to the view model as "latitude;longitude"
                    viewModel?.startId = "${location.latitude};${location.longitude}"
                    initLoadingData()
                },
                launcherSource = locationSettingsLauncher
            ).also(lifecycle::addObserver)
        }

        // On the first run the permission dialog is shown, and its callback clears this flag, so
        // later visits only check the already granted permissions.
        if (appPreferences.showLocationPermission) {
            permissionLauncher.launch(LocationPermissions.locationPermissions)
        } else {
            if (LocationPermissions.hasPermissions(requireContext(), LocationPermissions.locationPermissions)) {
                requestLocation()
            } else {
                initLoadingData()
            }
        }
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            appPreferences.showLocationPermission = false

            // Both fine and coarse must be granted; granting only coarse falls back to loading
            // without a location.
            if (it[ACCESS_FINE_LOCATION] == true && it[ACCESS_COARSE_LOCATION] == true) {
                requestLocation()
            } else {
                initLoadingData()
            }
        }

    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                initLoadingData()
            }
        }

    override fun createViewModel(binding: ShopSelectorFragmentBinding?): ShopSelectorFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(ShopSelectorFragmentVM::class.java)
    }

    private fun initLoadingData() {
        // A location fix can call this after an earlier fallback load, so the old collector is
        // cancelled first to keep one stream feeding the adapter.
        loadingJob?.cancel()
        loadingJob = lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
            viewModel?.filteredShopsData?.collectLatest { pagingData ->
                withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                    // Collection runs on the default dispatcher while submitData is switched to
                    // the fallback dispatcher's immediate variant.
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    private fun createAdapter(): ShopSelectorAdapter = ShopSelectorAdapter().apply {
        // The destination check drops repeated taps once navigation has already left this screen.
        onShopClickListener = { shop ->
            findNavController().takeIf { it.currentDestination?.id == R.id.shopSelectorFragment }
                ?.navigate(ShopSelectorShopAction(shop.id))
        }
        onInfoClickListener = { shop ->
            updateJob?.cancel()

            updateJob = lifecycleScope.launch {
                // Clears the "data_string" extra from the hosting activity's intent before the
                // selection is made.
                activity?.intent?.removeExtra("data_string")

                viewModel?.selectShop(shop.id)
            }

            updateJob?.invokeOnCompletion { cause ->
                // Navigates up only after a selection that was not cancelled, while resumed and
                // still on this destination, so a late completion does not pop another screen.
                if (cause == null) ifResumed {
                    findNavController().takeIf { it.currentDestination?.id == R.id.shopSelectorFragment }
                        ?.navigateUp()
                }
            }
        }
    }

    private fun requestLocation() {
        // With the "gps" provider enabled tracking starts at once; otherwise a settings resolution
        // is requested and its result arrives in locationSettingsLauncher.
        if (locationHelper?.locationManager?.isProviderEnabled("gps") == true) {
            locationHelper?.startTracking()
        } else {
            locationHelper?.resolveLocationSettings(requireActivity())
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        // The title is read from the current destination's label, so it follows whichever screen
        // the nav graph shows.
        title { findNavController().currentDestination?.label?.toString() }
        menu { R.menu.menu_toolbar }
    }

    private fun updateAdapterData() {
        viewLifecycleScope.launch {
            // Pull-to-refresh also resets the search: the search view collapses and the query is
            // nulled before the adapter reloads.
            searchMenuItem?.collapseActionView()

            viewModel?.searchQueryFlow?.value = null
            adapter.reload()
        }
    }
}

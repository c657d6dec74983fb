/*
 * Checks that MapFragment's map holds one marker per located shop and that a marker tap selects
 * its shop. The fragment is capped at CREATED, so the test wires by hand what the fragment would
 * wire on its view: the map callback, the view model from the injected factory, the lifecycle
 * observer and the shops observer. awaitShops drives the main looper until the view model's shop
 * ids match, and the markers are then read from the shadow map.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ShopApi
import app.settings.ThemePreferences
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import io.uployal.pro.R
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stubs.maps.ShadowSupportMapFragment
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import app.di.factories.MapViewModelFactory as ViewModelFactory

/**
 * The map places a marker for each shop that has a location, through MapFragment's own code on the stand-in map.
 * The fragment's view can't be made yet (no data-binding mapper is in the build), so the test runs what its
 * onViewCreated runs: the view model from its factory, the map from getMapAsync, the shops' observer, the filter's result.
 */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest : StandInSession() {

    private val interactor = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aMarkerForEachShopWithALocation() {
        MapsInitializer.initialize(context) // as App does
        runBlocking {
            // The cities are fetched first, so that city 1 is stored before it is made the native
            // city.
            interactor.fetchCities(1, 10).requireValue()
            database.getOfferDao().setNativeCity(1) // the consumer's city: Kyiv (shops 1 and 2)
            interactor.fetchChain(1).requireValue() // chain 1's shops (1, 2, 3) come with their locations
        }

        // the fragment with what the DI gives it (EstablishmentsMapMembersInjector), created
        val app = context
        // Both fields are set before the fragment is added, because the test builds the view model
        // from viewModelFactory.
        val fragment = MapFragment().apply {
            viewModelFactory = ViewModelFactory(mutableMapOf(MapFragmentVM::class.java to
                MapViewModelFactory({ app }, { Configurator(app) }, { interactor }) as Provider<ViewModel>))
            appPreferences = ThemePreferences(app)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // setMaxLifecycle stops the fragment at CREATED, so its view is never created and its
        // onViewCreated never runs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "map")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()

        // what its onViewCreated does; the map ready first, as the fragment draws markers only when the shops change
        val mapFragment = SupportMapFragment()
        // The fragment itself is the map callback. Idling the main looper delivers the ready map
        // to it before any shops arrive.
        mapFragment.getMapAsync(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The provider is scoped to the fragment, which is how the fragment would get this view
        // model itself.
        val vm = ViewModelProvider(fragment, fragment.viewModelFactory)[MapFragmentVM::class.java]
        fragment.viewModel = vm
        // Adding the view model as the fragment's lifecycle observer is what starts its own
        // loading.
        fragment.lifecycle.addObserver(vm)
        // (its view's lifecycle, started, is the activity's here: the fragment has no view)
        vm.shops.observe(activity) { fragment.observeViewModel1(it ?: emptyList()) }
        // The shadow of the map fragment exposes the map that the fragment draws on, with its
        // markers.
        val map = Shadow.extract<ShadowSupportMapFragment>(mapFragment).map!!

        awaitShops(vm, listOf(1, 2)) // the native city's
        // The tag of each marker is the id of its shop.
        assertEquals(listOf(1, 2), map.markers.map { it.tag as Int }.sorted())

        fragment.observeFilterResult(-1) // the filter hands back: all cities
        awaitShops(vm, listOf(1, 2, 3, 4))
        // Shop 4 has no location, so it gets no marker even though it is listed.
        assertEquals(listOf(1, 2, 3), vm.shops.value!!.filter { it.location != null }.map { it.id }.sorted())
        assertEquals(listOf(1, 2, 3), map.markers.map { it.tag as Int }.sorted())
        // The marker of shop 1 is placed at the location that came with that shop.
        assertEquals(LatLng(50.4637, 30.5186), map.markers.first { it.tag == 1 }.position)

        // a tap on a marker selects its shop for the card
        assertTrue(map.clickMarker(map.markers.first { it.tag == 2 }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, vm.selectedShop.value?.id)
    }

    /**
     * Polls for up to 20 seconds: each round idles the main looper and sleeps 50 ms so that work
     * off the main thread can post its results. A final idle and assertion make a timeout fail the
     * test with the ids actually shown.
     */
    private fun awaitShops(vm: MapFragmentVM, ids: List<Int>) {
        val deadline = System.currentTimeMillis() + 20_000
        while (vm.shops.value?.map { it.id }?.sorted() != ids && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ids, vm.shops.value?.map { it.id }?.sorted())
    }
}

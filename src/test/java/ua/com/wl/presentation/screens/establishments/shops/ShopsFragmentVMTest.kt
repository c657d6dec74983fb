/*
 * Builds the shops list view model from its factory and sets filteredCityId to several values. For
 * each value, shown waits on the paged rows until their sorted ids match and then asserts them.
 */
package ua.com.wl.presentation.screens.establishments.shops

import api.ShopApi
import app.shop.model.Shop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.rowsWhen

/** The shops list as ShopsViewModelFactory builds it: the city the filter screen hands back narrows the list. */
@RunWith(RobolectricTestRunner::class)
class ShopsFragmentVMTest : StandInSession() {

    private val interactor = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))
    /**
     * The factory's last argument, 0, is passed exactly as it stands.
     */
    private val vm = ShopsViewModelFactory({ context }, { Configurator(context) }, { interactor }, 0).get() as ShopsFragmentVM

    /**
     * rowsWhen waits until the sorted ids equal the expected ones, and the assertion repeats the
     * comparison so that a timeout reports the rows that were last shown.
     */
    private fun shown(expected: List<Int>) =
        assertEquals(expected, vm.pagingData.rowsWhen { rows: List<Shop> -> rows.map { it.id }.sorted() == expected }.map { it.id }.sorted())

    @Test
    fun theFilteredCityNarrowsTheShops() {
        // The cities must be stored before a city id can narrow the shops.
        runBlocking { interactor.fetchCities(1, 10).requireValue() }
        vm.filteredCityId = 2
        shown(listOf(3))
        vm.filteredCityId = 1
        shown(listOf(1, 2))
        // With -1 the list is not narrowed, and shows all four shops.
        vm.filteredCityId = -1
        shown(listOf(1, 2, 3, 4))
    }
}

/*
 * Tests ShopsInteractorImpl against ShopApi, the database and a paging-key store. Lists of cities,
 * shops and chains are loaded page by page. Each page adds to the tables the observe methods read,
 * so several calls are made before a cache read is checked. The last test selects a current shop
 * and chain through the interactor and reads them back.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.ShopApi
import app.shop.model.ShopChain
import app.data.profile.Profile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.internal.ChainOrderBy

@RunWith(RobolectricTestRunner::class)
class ShopsInteractorTest : StandInSession() {

    // ShopsAuthenticationFactory (which builds it) also builds the authentication screen, not in the build yet
    private val interactor = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))

    @Test
    fun citiesAndShopsPagedAndFilteredIntoTheCache() = runBlocking {
        // Two cities per page: page 1 holds Kyiv and Lviv, page 2 holds Odesa, and all three stay
        // cached.
        assertEquals(listOf("Kyiv", "Lviv"), interactor.fetchCities(1, 2).requireValue()!!.items.map { it.name })
        assertEquals(listOf("Odesa"), interactor.fetchCities(2, 2).requireValue()!!.items.map { it.name })
        assertEquals(3, database.getOfferDao().getAllCities().size)

        // The page argument is left out, so its default applies; a page size of 1 gives shop 1
        // alone.
        val page = interactor.searchShopsFiltered(cityId = 1, isOpen = false, pageSize = 1, query = null, sort = null, filter = null, hasDelivery = false)
        assertEquals(listOf(1), page.requireValue()!!.items.map { it.shop.id })
        interactor.searchShopsFiltered(cityId = 1, isOpen = false, page = 2, pageSize = 1, query = null, sort = null, filter = null, hasDelivery = false)
        // The third search runs in city 2 with a text query, which adds shop 3 to the cache.
        interactor.searchShopsFiltered(cityId = 2, isOpen = false, pageSize = 10, query = "rynok", sort = null, filter = null, hasDelivery = false)
        // The ids are sorted because the order the flow emits is not the point here.
        assertEquals(listOf(1, 2), interactor.observeShops(1, null, true).first().map { it.id }.sorted())
        // The result is filtered to id 3 so the check only asks whether shop 3 is present,
        // whatever else the query returns.
        assertEquals(listOf(3), interactor.observeShops(null, 1, true).first().map { it.id }.filter { it == 3 })
    }

    @Test
    fun oneShopWithItsHappyHoursAndRewards() = runBlocking {
        // The schedule call and the by-id call both return the shop with its name; services and
        // staff each count 2.
        assertEquals("Coffee Point Podil", interactor.fetchShopSchedule(1).requireValue()!!.name)
        assertEquals("Coffee Point Podil", interactor.fetchShopById(1).requireValue().name)
        assertEquals(2, interactor.fetchShopServices(1).requireValue()!!.size)
        assertEquals(2, interactor.fetchShopStaff(1).requireValue()!!.size)
        // Fetching the shop also stores its link to chain 1.
        assertEquals(1, database.getChargeDao().getShopChainByShopId(1)!!.chainId)
    }

    @Test
    fun chainsLoadedAndStored() = runBlocking {
        // NAME_ASC returns the chains sorted by name in ascending order.
        val chains = interactor.fetchChains(null, null, ChainOrderBy.NAME_ASC, null, 1, 10).requireValue()!!.items
        assertEquals(listOf("Bake House", "Coffee Point"), chains.map { it.name })
        assertEquals("Coffee Point", interactor.observeChain(1).first()!!.name)
        // fetchChain(1) lists the three items that belong to chain 1.
        assertEquals(listOf(1, 2, 3), interactor.fetchChain(1).requireValue()!!.items.map { it.id })
    }

    /**
     * Suppresses the warning for the unchecked cast to Result<ShopChain> in the last assertion.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun selectingTheCurrentShopAndChainInTheNativeCity() = runBlocking {
        // The stored profile has city 1, and the selections below are made within that city.
        database.getOrderDao().insertShop(Profile(firstName = "Olena", cityId = 1))
        // Cities and city 1's shops, both with isOpen false and true, are loaded before any
        // selection.
        interactor.fetchCities(1, 10)
        interactor.searchShopsFiltered(cityId = 1, isOpen = false, pageSize = 10, query = null, sort = null, filter = null, hasDelivery = false)
        interactor.searchShopsFiltered(cityId = 1, isOpen = true, pageSize = 10, query = null, sort = null, filter = null, hasDelivery = false)

        // After fetchRankCriteria(2), fetchPermissions reports shop 2 as the current shop.
        interactor.fetchRankCriteria(2).requireValue()
        assertEquals(2, interactor.fetchPermissions().requireValue().shopId)

        // After fetchSelectionCriteria(2), fetchRankTable reports chain 2.
        interactor.fetchSelectionCriteria(2).requireValue()
        assertEquals(2, (interactor.fetchRankTable() as Result<ShopChain>).requireValue().chainId)
    }
}

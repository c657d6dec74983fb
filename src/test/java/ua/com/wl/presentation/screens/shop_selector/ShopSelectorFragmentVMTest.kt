/*
 * Builds the selector's view model and the chains screen's view model from their factories around
 * one ShopsInteractorImpl. It picks a chain and then a shop, and reads the stored choice back
 * through that same interactor: fetchPermissions for the shop and chain ids, fetchRankTable for
 * the chain.
 */
package ua.com.wl.presentation.screens.shop_selector

import api.ShopApi
import app.data.profile.Profile
import app.shop.model.ShopChain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.establishments.shops.ShopsViewModelFactory
import app.injection.factory.CouponsPromotionsChainsFactory
import ua.com.wl.presentation.screens.chains.ChainsFragmentVM

/**
 * The chain picked on the chains screen (CouponsPromotionsChainsFactory's view model) and the shop picked in the
 * selector (ShopsViewModelFactory's) are stored as the current chain and shop.
 */
@RunWith(RobolectricTestRunner::class)
class ShopSelectorFragmentVMTest : StandInSession() {

    /**
     * One interactor serves both view models and the test's own reads, so a choice made through
     * either view model is visible through current().
     */
    private val interactor = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))
    private val configurator = Configurator(context)
    private val vm = ShopsViewModelFactory({ context }, { configurator }, { interactor }, 1).get() as ShopSelectorFragmentVM
    private val chains = CouponsPromotionsChainsFactory({ context }, { configurator }, { interactor }).get() as ChainsFragmentVM

    /**
     * Reads the stored current shop and chain, passing the configurator's chain-support and
     * pending-shop flags.
     */
    private suspend fun current() = interactor.fetchPermissions(configurator.isShopChainSupported, configurator.isPendingShopAllowed)

    /**
     * Covers the casts of fetchRankTable's result to Result<ShopChain>, which the compiler cannot
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theSelectedShopAndItsChainAreStoredAsCurrent() = runBlocking {
        database.getOrderDao().insertShop(Profile(firstName = "Olena", cityId = 1))
        interactor.fetchCities(1, 10).requireValue()
        // Loads city 1's shops through the same interactor the view models use, ahead of any
        // selection.
        interactor.searchShopsFiltered(cityId = 1, isOpen = false, pageSize = 10, query = null, sort = null, filter = null, hasDelivery = false)

        // Choosing chain 1 is expected to make shop 1 current as well, as the next two assertions
        // check.
        chains.selectChain(1, 1)
        assertEquals(1, (interactor.fetchRankTable() as Result<ShopChain>).requireValue().chainId)
        assertEquals(1, current().requireValue().shopId)

        // Choosing shop 2 afterwards changes only the shop: the chain stays 1 in both
        // fetchPermissions and fetchRankTable.
        vm.selectShop(2)
        assertEquals(2, current().requireValue().shopId)
        assertEquals(1, current().requireValue().chainId)
        assertEquals(1, (interactor.fetchRankTable() as Result<ShopChain>).requireValue().chainId)
    }
}

/*
 * Builds SearchOffersFragmentVM through its factory, reusing CartSession's cart and shops with a
 * fresh offers interactor. It checks that typing a query yields only the matching offer of shop 1.
 */
package ua.com.wl.presentation.screens.offers.search

import api.FavoriteOffersApi
import api.OfferApi
import app.injection.factory.OffersInteractorFactory
import app.offer.Offer
import di.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.presentation.screens.cart.CartSession
import ua.com.wl.presentation.screens.rowsWhen

/** The offer search as SearchOffersFragmentVMFactory builds it, in the stand-in's current shop 1. */
@RunWith(RobolectricTestRunner::class)
class SearchOffersFragmentVMTest : CartSession() {

    private val offers = OffersInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<FavoriteOffersApi>() }, { api<OfferApi>() },
        { database }, { database }, { PagingKeysDataStore(context) }, { EventsCenter() }).get() as OffersInteractorImpl
    /**
     * The factory takes providers. The offers, cart and shops given to it are single instances, so
     * the view model shares them with the session.
     */
    private val vm = SearchOffersFragmentVMFactory({ context }, { offers }, { cart }, { shops }, { Configurator(context) }).get()
        as SearchOffersFragmentVM

    @Test
    fun theTypedQueryFindsTheShopsOffers() {
        // The view model reacts to the search value by itself, and no other call starts the query.
        vm.search.value = "cappuccino"
        // rowsWhen waits for a non-empty list, so an empty state before the query applies is
        // passed over. Only offer 2 matches "cappuccino".
        assertEquals(listOf(2), vm.offers.rowsWhen { rows: List<Offer> -> rows.isNotEmpty() }.map { it.id })
    }
}

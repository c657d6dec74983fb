/*
 * Serves as the base for the cart tests. It wires ShopsInteractorImpl, CartInteractorImpl and an
 * OrdersInteractorImpl to StandInSession's backend, to its database and to one shared
 * PagingKeysDataStore. Its init fetches the consumer's settings, city 1, its shops and their
 * criteria, then stores two offers, all before any test body runs. orderingViewModel builds the
 * ordering view model from the same interactors and database, so it reads the cart that the cart
 * view model writes.
 */
package ua.com.wl.presentation.screens.cart

import api.OrderRateApi
import api.PreOrderApi
import api.ShopApi
import app.injection.factory.OrdersInteractorFactory
import app.offer.Offer
import di.ToastUtils
import kotlinx.coroutines.runBlocking
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVMFactory
import variety.OfferVariant

/** The stand-in's shop 1 made current, with the seed's espresso (35) and cappuccino (55) stored with their prices. */
abstract class CartSession : StandInSession() {

    /**
     * One keys store is shared by the shops and orders interactors.
     */
    protected val keys = PagingKeysDataStore(context)
    internal val shops = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, keys)
    protected val cart = CartInteractorImpl(errorsMapper, database)
    /**
     * The factory's get() is cast to OrdersInteractorImpl; the cast fails if it builds another
     * implementation.
     */
    protected val orders = OrdersInteractorFactory(ToastUtils(), { errorsMapper }, { api<OrderRateApi>() }, { api<PreOrderApi>() }, { database },
        { keys }).get() as OrdersInteractorImpl

    init {
        // runBlocking makes construction wait for every fetch and write, and each requireValue is
        // called on the fetch's result.
        runBlocking {
            consumerInteractor().fetchSettings().requireValue()
            shops.fetchCities(1, 10).requireValue()
            shops.searchShopsFiltered(cityId = 1, isOpen = false, pageSize = 10, query = null, sort = null, filter = null, hasDelivery = false)
                .requireValue()
            shops.fetchSelectionCriteria(1).requireValue()
            shops.fetchRankCriteria(1, true, false).requireValue()
            // Offers 1 and 2 are written through the coupon DAO so the cart can find them by id
            // along with their prices.
            database.getCouponDao().updateOffer(offer(1, "Espresso", "35"))
            database.getCouponDao().updateOffer(offer(2, "Cappuccino", "55"))
        }
    }

    /**
     * Only the id, the name and a PRODUCT variant carrying the price as a string are set; every
     * other field is null, and the one flag is false.
     */
    private fun offer(id: Int, name: String, price: String) = Offer(
        id, name, null, null, null, null, null, null, null, null, null, null, null, null,
        OfferVariant(id, OfferVariantType.PRODUCT, null, name, price, null, null, null, null, null),
        null, null, null, null, null, false, null
    )

    protected fun orderingViewModel() = OrderingFragmentVMFactory({ context }, { Configurator(context) }, { shops }, { cart }, { orders },
        { database }).get() as OrderingFragmentVM
}

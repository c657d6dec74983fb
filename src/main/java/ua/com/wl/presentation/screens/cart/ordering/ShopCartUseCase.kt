/*
 * Reads a shop's cart through the cart interactor and reads it again whenever Room reports a
 * change to the cart or offers tables, with paging data and the total derived from that one
 * stream. total multiplies each offer's quantity by its unit price; e.g. 0.5 weighed at 120 plus 2
 * pieces at 15 gives 60 + 30 = 90, summed as Double before turning to Float.
 */
package ua.com.wl.presentation.screens.cart.ordering

import androidx.paging.PagingData
import androidx.room.CoroutinesRoom
import app.offer.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pricing.unitPrice
import shops.CartStatus
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl

/** A shop's cart for the checkout, over the cart interactor: its offers and its total, again on every change. */
class ShopCartUseCase(private val cart: CartInteractorImpl, private val database: UployalDatabase) {

    /**
     * The Room flow carries only Unit as a change signal, emitted at start and on each change. The
     * cart is then fetched again, and a failed fetch gives an empty list.
     */
    fun cartFlow(shopId: Int): Flow<List<Offer>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("cart", "offers")) { Unit }
            .map { cart.cart(shopId).getOrNull().orEmpty() }

    fun offers(shopId: Int): Flow<PagingData<Offer>> = cartFlow(shopId).map { PagingData.from(it) }

    /** The cart's [total], again on every change. */
    fun cartStatus(shopId: Int): Flow<CartStatus> =
        cartFlow(shopId).map { offers -> CartStatus(offers.total()) }

    suspend fun cart(shopId: Int): Result<List<Offer>> = cart.cart(shopId)
}

/** The sum of each offer's count (a weighed offer's weight) times its unit price. */
fun List<Offer>.total(): Float = sumOf { (it.quantity() * it.variant.unitPrice()).toDouble() }.toFloat()

/** The pieces a cart holds: each offer's count. */
fun List<Offer>.pieces(): Int = sumOf { it.preOrderCounter }

/** How much of the offer the cart holds: the weight of a weighed offer, else its count. */
fun Offer.quantity(): Float = if (isWeight == true) weight else preOrderCounter.toFloat()

/*
 * Reads and changes one shop's stored offers and cart, with every call scoped by shopId.
 * observeOffers streams a nullable Cart, and getOrderCounter returns one without suspending. The
 * suspending calls page the offers, delete the shop's rows, and count or sum offers by category
 * with an optional price bound.
 */
package app.shop.dao

import app.offer.Offer
import app.shop.model.Cart
import kotlinx.coroutines.flow.Flow

/**
 * The cart DAO (CartDaoImpl).
 */
interface OfferDao {

    /**
     * Returns a Flow, unlike the suspending methods below.
     */
    fun observeOffers(shopId: Int, categoryId: Int): Flow<Cart?>

    fun getOrderCounter(shopId: Int, offerId: Int): Cart?

    suspend fun getOffersPage(shopId: Int): List<Offer>

    /**
     * Deletes the cart rows of one shop and gives the number removed.
     */
    suspend fun delete(shopId: Int): Int

    /**
     * priceLte is nullable, so callers can pass null for the price bound.
     */
    suspend fun countOffers(shopId: Int, categoryId: Int, priceLte: Float?): Int

    suspend fun sumOffersByFilter(shopId: Int, categoryId: Int, priceLte: Float?): Long
}

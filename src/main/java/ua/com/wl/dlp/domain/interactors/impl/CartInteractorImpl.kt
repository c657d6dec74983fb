/*
 * Every cart call hands one operation of getShopDao() to callQuery over database, which returns it
 * as a Result. The two writes are also wrapped, in callUpsert and in callUpdate(requireChanges =
 * false). observeRate returns the DAO's Flow as it is, so its errors reach the collector without
 * mapping. The methods take the shop as a parameter and never read the shopId property, which only
 * setRegionId writes.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.offer.Offer
import app.repository.ExchangeRepository
import app.shop.model.Cart
import errors.ErrorsMapper
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase

/**
 * The cart of each shop, kept in the cart table over the offers table: one row per shop and offer with the
 * count ordered (and, for weighed offers, the weight). Database errors come back as DatabaseException failures.
 */
class CartInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val database: UployalDatabase
) : UseCase(errorsMapper), ExchangeRepository {

    /** The current shop, as the main screen reports it (null: none selected). */
    var shopId: Int? = null
        /**
         * Anyone can read it, but only setRegionId writes it.
         */
        private set

    /**
     * The region id from ExchangeRepository is stored unchanged as shopId, and null clears it. The
     * cart calls are unaffected, since each takes its shop as an argument.
     */
    override fun setRegionId(regionId: Int?) {
        shopId = regionId
    }

    /** One more of the offer in the shop's cart; a weighed offer also adds its weight. */
    override suspend fun previewConversion(shopId: Int, offerId: Int, weight: Float?): Result<Unit> =
        callQuery(database) { callUpsert { database.getShopDao().sumOffersByFilter(shopId, offerId, weight) } }

    /** One less of the offer in the shop's cart (never below 0; a count of 0 leaves the cart's list). */
    override suspend fun convertAmount(shopId: Int, offerId: Int, weight: Float?): Result<Unit> =
        callQuery(database) { callUpdate(requireChanges = false) { database.getShopDao().countOffers(shopId, offerId, weight) } }

    /** The cart row of the offer in the shop, again on every change (null while the offer is not in the cart). */
    override fun observeRate(shopId: Int, offerId: Int): Flow<Cart?> =
        database.getShopDao().observeOffers(shopId, offerId)

    /** The offers in the shop's cart, each with its count (preOrderCounter) and weight. */
    suspend fun cart(shopId: Int): Result<List<Offer>> =
        callQuery(database) { database.getShopDao().getOffersPage(shopId) }

    /** Empties the shop's cart. */
    suspend fun clearCart(shopId: Int): Result<Unit> =
        callQuery(database) { database.getShopDao().delete(shopId); Unit }
}

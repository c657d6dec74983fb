/*
 * Declares the offers store and its index rows for cart, favourites and promos. Writes and single
 * reads suspend. The source getters, displaySource and getShopFlow return their object directly
 * without suspending, and that object does the work when used.
 */
package app.shop.dao

import app.offer.Offer
import indices.FavouriteIndex
import indices.FavouriteIndex2
import indices.IndexInResponse
import indices.OfferIndexInResponse
import indices.PromoIndex
import kotlinx.coroutines.flow.Flow

/**
 * Room data access for offers, cart, favourites, promos and shops (OfferDaoImpl).
 */
interface CatalogDao {

    suspend fun deleteAllOffers()

    suspend fun deleteAllCart()

    suspend fun clearCart()

    /**
     * Removes cart rows for one shop only; rows of other shops stay.
     */
    suspend fun deleteShopCart(shopId: Int)

    suspend fun clearPromos()

    suspend fun insertShopCart(promoIndex: PromoIndex)

    suspend fun insertCartItem(indexInResponse: IndexInResponse)

    suspend fun insertCartRecord(offerIndexInResponse: OfferIndexInResponse)

    suspend fun insertFavouriteIndex(favouriteIndex: FavouriteIndex)

    suspend fun insertFavouriteIndex2(favouriteIndex: FavouriteIndex2)

    suspend fun insertOffer(offer: Offer)

    suspend fun updateOffer(offer: Offer)

    /**
     * Reports whether the offer with this id is among the favourites.
     */
    suspend fun isFavourite(offerId: Int): Boolean

    /**
     * The source getters split by scope: getOfferIndex, getCartItem, getPromoIndex,
     * getLimitedNovelties and getCartSource take a shopId. getFavouriteIndices, getPromotions and
     * getFavouriteSource take none.
     */
    fun getOfferIndex(shopId: Int): OfferPagingSource6

    /**
     * A property, so each read goes through the implementation's getter.
     */
    val displaySource: OfferPagingSource7

    fun getFavouriteIndices(): OfferPagingSource4

    fun getCartItem(shopId: Int): OfferPagingSource9

    fun getPromoIndex(shopId: Int): OffersPagingSource

    fun getPromotions(): OfferPagingSource8

    fun getPromoSource(limit: Int): OfferPagingSource10

    fun getLimitedNovelties(shopId: Int, limit: Int): OfferPagingSource

    fun getCartSource(shopId: Int): OfferPagingSource2

    fun getRubricOffers(rubricId: Int): OfferPagingSource11

    fun getFavouriteSource(): ProductPagingSource

    /**
     * The result is nullable, so callers handle an id with no row.
     */
    suspend fun loadOffer(id: Int): Offer?

    /**
     * Pages the offers of one rubric with the given shop's cart counts.
     */
    fun getVariantRange(shopId: Int, rubricId: Int): OfferPagingSource3

    suspend fun countOffers(id: Int): Int

    suspend fun countShopOffers(rubricId: Int): Int

    /**
     * Returns the favourite index rows as a list at once, unlike getFavouriteIndices, which
     * returns a source.
     */
    suspend fun getIndicesInFavourites(): List<FavouriteIndex>

    /**
     * Returns a flow that emits the offer row for this id.
     */
    fun getShopFlow(id: Int): Flow<Offer?>

    fun getShopsPagingSource(): OfferPagingSource5
}

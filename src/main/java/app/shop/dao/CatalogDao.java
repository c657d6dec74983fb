package app.shop.dao;

import app.offer.Offer;
import indices.FavouriteIndex;
import indices.FavouriteIndex2;
import indices.IndexInResponse;
import indices.OfferIndexInResponse;
import indices.PromoIndex;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for offers, cart, favourites, promos and shops; the methods that take a
 * Continuation are Kotlin suspend functions whose result arrives through that continuation.
 */
public interface CatalogDao {

    Object clearOffers(Continuation<? super Unit> continuation);

    Object deleteAllCart(Continuation<? super Unit> continuation);

    Object clearCart(Continuation<? super Unit> continuation);

    /**
     * Removes cart rows for one shop only; rows of other shops stay.
     */
    Object deleteShopCart(int shopId, Continuation<? super Unit> continuation);

    Object clearPromos(Continuation<? super Unit> continuation);

    Object insertShopCart(PromoIndex promoIndex, Continuation<? super Unit> continuation);

    Object insertCartItem(IndexInResponse indexInResponse, Continuation<? super Unit> continuation);

    Object insertCartRecord(OfferIndexInResponse offerIndexInResponse, Continuation<? super Unit> continuation);

    Object insertFavouriteIndex(FavouriteIndex favouriteIndex, Continuation<? super Unit> continuation);

    Object insertFavouriteIndex2(FavouriteIndex2 favouriteIndex, Continuation<? super Unit> continuation);

    Object insertOffer(Offer offer, Continuation<? super Unit> continuation);

    Object updateOffer(Offer offer, Continuation<? super Unit> continuation);

    /**
     * Reports whether the offer with this id is among the favourites.
     */
    Object isFavourite(int offerId, Continuation<? super Boolean> continuation);

    OfferPagingSource6 getOfferIndex(int shopId);

    OfferPagingSource7 getDisplaySource();

    OfferPagingSource4 getFavouriteIndices();

    OfferPagingSource9 getCartItem(int shopId);

    OffersPagingSource getPromoIndex(int shopId);

    OfferPagingSource8 getPromotions();

    OfferPagingSource10 getPromoSource(int limit);

    OfferPagingSource getLimitedNovelties(int shopId, int limit);

    OfferPagingSource2 getFavouritesWithCart(int shopId);

    OfferPagingSource11 getRubricOffers(int rubricId);

    ProductPagingSource getFavouriteSource();

    Object loadOffer(int id, Continuation<? super Offer> continuation);

    /**
     * Pages the offers of one rubric with the given shop's cart counts.
     */
    OfferPagingSource3 getVariantRange(int shopId, int rubricId);

    Object countOffers(int id, Continuation<? super Integer> continuation);

    Object countShopOffers(int rubricId, Continuation<? super Integer> continuation);

    Object getIndicesInFavourites(Continuation<? super List<FavouriteIndex>> continuation);

    /**
     * Returns a flow that emits the offer row for this id.
     */
    Flow getShopFlow(int id);

    OfferPagingSource5 getShopsPagingSource();
}

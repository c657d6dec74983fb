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

/**
 * Room data access for offers, cart, favourites, promos and shops; the methods that take a
 * Continuation are Kotlin suspend functions whose result arrives through that continuation.
 */
public interface CatalogDao {

    Object deleteAllOffers(Continuation<? super Unit> continuation);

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

    OfferIndexPagingSource getOfferIndex(int id);

    DisplayPagingSource getDisplaySource();

    FavouriteIndicesPagingSource getFavouriteIndices();

    OrderFactory getCartItem(int id);

    PromotionsPagingSource getPromotions();

    PromoPagingSource getPromoSource(int id);

    ProductPagingSource getShopSource(int id);

    /**
     * Pages offers between the two bounds given; both values go to the query as given.
     */
    OffersPagePagingSource getOffersPage(int from, int to);

    OfferPagingSource getFavouriteSource();

    CartPagingSource getCartSource(int id);

    OfferSource getOfferSource(int id);

    Object loadOffer(int id, Continuation<? super Offer> continuation);

    /**
     * Pages variants between rangeStart and rangeEnd.
     */
    VariantRangePagingSource getVariantRange(int rangeStart, int rangeEnd);

    Object countCartRows(int id, Continuation<? super Integer> continuation);

    Object countShopOffers(int shopId, Continuation<? super Integer> continuation);

    Object getIndicesInFavourites(Continuation<? super List<FavouriteIndex>> continuation);

    /**
     * Returns a flow that emits the shop row for this id.
     */
    kotlinx.coroutines.flow.h1_2 getShopFlow(int id);

    ShopsPagingSource getShopsPagingSource();
}

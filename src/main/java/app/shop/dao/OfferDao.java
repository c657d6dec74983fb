package app.shop.dao;

import java.util.List;

import app.offer.Offer;
import app.shop.model.Cart;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface OfferDao {

    /**
     * Returns a Flow, unlike the suspending methods below, which take a Continuation.
     */
    Flow observeOffers(int shopId, int categoryId);

    Cart getOrderCounter(int shopId, int offerId);

    Object getOffersPage(int shopId, Continuation<? super List<Offer>> continuation);

    /**
     * Deletes the cart rows of one shop and gives the number removed.
     */
    Object delete(int shopId, Continuation<? super Integer> continuation);

    /**
     * priceLte is nullable, so callers can pass null for the price bound.
     */
    Object countOffers(int shopId, int categoryId, Float priceLte, Continuation<? super Integer> continuation);

    Object sumOffersByFilter(int shopId, int categoryId, Float priceLte, Continuation<? super Long> continuation);
}

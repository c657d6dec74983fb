/*
 * Declares offer lookups by source, by category and by search filters, single-offer info and
 * details, and paged flows, and publishes EventType values to subscribers. DefaultArgs holds
 * static helpers that fill defaulted arguments before calling the interface methods.
 */
package app.repository;

import androidx.paging.PagingData;
import androidx.paging.PagingConfig;

import api.response.PagedResult;

import app.event.EventType;
import app.offer.Offer;

import views.BalanceChangeResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import offer.OfferDetails;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.OffersSource;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig;

public interface OffersRepository extends EventPublisher<EventType> {
    Object getOffers(OffersSource source, Integer categoryId, int page, int pageSize, Continuation<? super Result<? extends PagedResult<offer.Offer>>> continuation);
    Object getOffersByCategory(OffersSource source, int categoryId, Integer chainId, Integer recommended, int page, int pageSize, Continuation<? super Result<? extends PagedResult<offer.Offer>>> continuation);
    Object searchOffers(OffersSource source, Integer value, Integer status, Integer offerType, String currencyType, int page, int pageSize, Continuation<? super Result<? extends PagedResult<offer.Offer>>> continuation);
    Object getOfferInfo(int offerId, Continuation<? super Result<BalanceChangeResponse>> continuation);
    Object getOfferDetail(int offerId, Integer regionId, Continuation<? super Result<OfferDetails>> continuation);

    Flow<Offer> observeOffer(int offerId);

    Flow<PagingData<Offer>> pagedOffers(OffersSource source, Integer value, int page, int pageSize, PagingConfig pagingConfig);

    /**
     * Returns a raw Flow, so the signature gives callers no element type.
     */
    Flow pagedOffersWithMediator(OffersSource source, Integer valueInt, int cacheSize, CacheConfig cacheConfig, PagingConfig pagingConfig);

    Flow<PagingData<Offer>> pagedSearchOffers(OffersSource source, Integer regionId, Integer search, Integer offerType, String currencyType, int pageSize, PagingConfig pagingConfig);

    final class DefaultArgs {
        public static Flow pagedOffers$default(OffersRepository offersRepository, OffersSource offersSource, Integer categoryId, PagingConfig pagingConfig) {
            // Takes no mask and always passes -1 and 1 for the two int arguments.
            return offersRepository.pagedOffers(offersSource, categoryId, -1, 1, pagingConfig);
        }

        // Each set bit in the mask replaces the matching argument with its default.
        public static Flow pagedSearchOffers$default(OffersRepository offersRepository, OffersSource offersSource, Integer categoryId, Integer regionId, Integer shopId, String search, PagingConfig pagingConfig, int defaultsMask) {
            // Arguments land one position later: categoryId fills the regionId slot, regionId
            // fills search, shopId fills offerType and search fills currencyType. Bit 1 is never
            // read, and the page size is 1 only when bit 0x20 is set, otherwise 0. Example: mask
            // 0x22 passes null for the regionId slot, keeps the rest and sends page size 1.
            return offersRepository.pagedSearchOffers(offersSource, (defaultsMask & 2) != 0 ? null : categoryId, (defaultsMask & 4) != 0 ? null : regionId, (defaultsMask & 8) != 0 ? null : shopId, (defaultsMask & 0x10) != 0 ? null : search, (defaultsMask & 0x20) != 0 ? 1 : 0, pagingConfig);
        }
    }
}

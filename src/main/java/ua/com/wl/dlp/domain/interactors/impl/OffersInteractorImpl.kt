package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.paging.Pager
import api.FavoriteOffersApi
import api.response.ApiResult
import app.offer.Offer
import io.reactivex.rxjava3.core.Observable
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.BalanceAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersAssistant

class OffersInteractorImpl(
    private val context: Context,
    private val offersStore: FavoriteOffersApi,
    private val database: AppDatabase,
    private val cacheDatabase: AppDatabase,
    private val balanceChangePublisher: EventPublisher,
    private val offersAssistant: OffersAssistant,
    private val balanceAssistant: BalanceAssistant
) : UseCase(), OffersInteractor {

    /**
     * Null when no shop is stored.
     */
    private suspend fun cityId() = database.cityShopDao().getShop()?.cityId

    override fun offers(
        source: OffersSource,
        sourceId: Int?,
        catalogId: Int?
    ) = Pager(pagingConfig(), pagingSourceFactory = favouriteOffersPagingData(source, sourceId))

    override suspend fun fetchOffer(offerId: Int): Result<Offer?> =
        resultFromLocalStore {
            // The favourite flag is read first and set on the loaded offer afterwards, so the
            // returned offer carries the flag stored in the DAO.
            val favourite = isFavourite(offerId)

            loadOffer(offerId).apply { isFavorite = favourite }
        }


    override fun findOffer(id: Int, shortName: String?): Observable<Result<Offer?>> =  TODO()

    /**
     * A null network response maps to false, and the local favourite status is then still set to
     * true by the following step.
     */
    override suspend fun addOfferToFavourite(offerId: Int) =
        resultFromNetworkAdapterDelegate({ offersStore.addFavoriteOffer(offerId) }, null)
            .map { it?.isOk() ?: false }
            .map { offersAssistant.changeOfferFavouriteStatus(offerId, true) }

    override fun addOffersToFavourite(offerIds: List<Long>) = TODO()

    /**
     * The id is narrowed to Int for the assistant; values above Int.MAX_VALUE wrap around.
     */
    override fun removeOfferFromFavourite(offerId: Long) = offersAssistant
        .removeOfferFromFavourite(offerId.toInt())
        .firstOrError()

    override fun removeOffersFromFavourite(offerIds: List<Long>) =
        offersAssistant.removeOffersFromFavourite(offerIds).firstOrError()

    override fun personalization(offerId: Int?) = TODO()

    override fun personalization(offerId: Int?, shortName: String?) = TODO()

    override fun collectBonusesPerNavigateTo(to: Long?) = TODO()

    override fun collectBonusesPerOfferView(offerId: Long?, url: String?): Observable<Result<Nothing?>> {
        TODO("Not yet implemented")
    }

    private suspend fun collectBonusesPerOfferView(
        offerId: Int,
        response: ApiResult<BalanceChangeResponse>?
    ) {
        val balanceChangeResponse = response?.results
        // The offer is marked collected even when the response carries no results; only the
        // balance update depends on them.
        offersAssistant.markOfferBonusesCollected(offerId)
        if (balanceChangeResponse != null) {
            balanceAssistant.processBalanceChangeResponse(balanceChangeResponse)
        }
    }

    override fun loadPopupMessages(position: Int?, memento: Any?): Observable<Result<List<OfferPopupMessages>>> {
        TODO("Not yet implemented")
    }

    override fun clearBonusesCollectedFlag() = TODO()

    /**
     * Returns a factory lambda, not a paging source, so Pager can build a fresh source on each
     * invalidation.
     */
    private fun favouriteOffersPagingData(
        source: OffersSource,
        sourceId: Int?
    ) = {
        when (source) {
            // sourceId must be non-null for SHOP; a null here throws NullPointerException when the
            // pager creates its paging source.
            OffersSource.SHOP -> getOffersDao().getCartSource(sourceId!!)
            else -> getOffersDao().getFavouriteSource()
        }
    }

    private suspend fun isFavourite(offerId: Int): Boolean {
        return getOffersDao().isFavourite(offerId)
    }

    private suspend fun loadOffer(offerId: Int): Offer {
        return execute { getOffersDao().loadOffer(offerId) }
    }

}

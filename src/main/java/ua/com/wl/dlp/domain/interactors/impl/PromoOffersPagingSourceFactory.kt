/*
 * Returns a promo PagingSource from the offers DAO: for OffersSource.SHOP it queries by sourceId,
 * which must be non-null or the !! throws, otherwise it returns displaySource.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import app.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class PromoOffersPagingSourceFactory(
    private val source: OffersSource,
    private val impl: OffersInteractorImpl,
    private val sourceId: Int?
) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> = when (source) {
        OffersSource.SHOP -> impl.getOffersDao().getPromoIndex(sourceId!!)
        else -> impl.getOffersDao().displaySource
    }

}

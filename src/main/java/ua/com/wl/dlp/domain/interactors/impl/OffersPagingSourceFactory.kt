/*
 * Returns a PagingSource of one rubric's offers from the offers DAO: for OffersSource.SHOP the
 * query is narrowed by sourceId too, and for any other source sourceId is ignored.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import app.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class OffersPagingSourceFactory(
    private val source: OffersSource,
    private val impl: OffersInteractorImpl,
    private val sourceId: Int,
    private val rubricId: Int
) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> = when (source) {
        OffersSource.SHOP -> impl.getOffersDao().getVariantRange(sourceId, rubricId)
        else -> impl.getOffersDao().getRubricOffers(rubricId)
    }

}

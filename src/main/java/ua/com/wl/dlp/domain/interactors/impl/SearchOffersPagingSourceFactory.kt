/*
 * Acts as a Paging source factory that picks an offers DAO paging source according to the offers
 * source.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource

import app.offer.Offer

import ua.com.wl.dlp.domain.interactors.OffersSource

internal class SearchOffersPagingSourceFactory(
    private val source: OffersSource,
    private val interactor: OffersInteractorImpl,
    private val sourceId: Int?
) : () -> PagingSource<Int, Offer> {
    override fun invoke(): PagingSource<Int, Offer> {
        return when (source) {
            // SHOP needs a non-null sourceId, and a null one throws here; every other source
            // ignores sourceId.
            OffersSource.SHOP -> interactor.getOffersDao().getOfferIndex(sourceId!!)
            else -> interactor.getOffersDao().getShopsPagingSource()
        }
    }
}

/*
 * Supplies the paging library with a PagingSource over the offers kept in the cache database,
 * applying no filter or limit.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import app.offer.Offer

internal class OffersInMemoryPagingSourceFactory(private val impl: OffersInteractorImpl) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> = impl.cacheDatabase.offersDao().getOffersPagingSource()

}

/*
 * Returns a PagingSource of offers from the offers DAO on each invoke, picking a shop-scoped or
 * general query and, unless pagesCount is -1, capping the rows to a whole number of pages.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class NoveltyOffersPagingSourceFactory(
    private val source: OffersSource,
    private val pagesCount: Int,
    private val impl: OffersInteractorImpl,
    private val sourceId: Int?,
    private val pagingConfig: PagingConfig
) : () -> PagingSource<Int, Offer> {

    // A pagesCount of -1 means no limit on the number of loaded items
    override fun invoke(): PagingSource<Int, Offer> = with(impl.getOffersDao()) {
        when (source) {
            // For SHOP, sourceId must be non-null or the !! throws; the cap is pages times page
            // size, so pagesCount 3 with pageSize 20 passes 60.
            OffersSource.SHOP -> when (pagesCount) {
                -1 -> getCartItem(sourceId!!)
                else -> getLimitedNovelties(sourceId!!, pagesCount * pagingConfig.pageSize)
            }
            else -> when (pagesCount) {
                -1 -> getPromotions()
                else -> getPromoSource(pagesCount * pagingConfig.pageSize)
            }
        }
    }

}

/*
 * Seven filters, fixed at construction, narrow the promotions; the paging base class drives
 * fetchPage page by page, and each call goes through getPromos and then requirePage. A changed
 * filter needs a new source.
 */
package paging

import app.promotion.Promotion
import app.repository.PromoRepository
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoStatus
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** Promotion pages with the given filters through the interactor, at most pagesCount pages (-1: no limit). */
class PromotionsPagingSource(
    pagesCount: Int,
    private val source: PromoSource,
    private val sourceId: Int?,
    private val promoType: PromoType?,
    private val promoTypeIn: PromoType?,
    private val promoStatus: PromoStatus?,
    private val overallType: PromoOverallType?,
    private val promoOrderBy: PromoOrderBy?,
    private val interactor: PromoRepository
) : AbsPagingSource<Promotion>(pagesCount) {
    /**
     * Argument order matters: getPromos takes source, sourceId, both type filters, status, overall
     * type and ordering, then page and size; null filters are passed on as null.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int) = interactor.getPromos(
        source, sourceId, promoType, promoTypeIn, promoStatus, overallType, promoOrderBy, page, pageSize
    ).requirePage()
}

/*
 * The base class asks for page after page; each fetchPage call passes the page number and size to
 * fetchShops and returns the response through requirePage, typed as referral responses.
 */
package paging

import app.repository.ShopRepository
import consumer.ConsumerReferralsResponse
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** The consumer's referrals, page by page through the interactor, at most pagesCount pages (-1: no limit). */
class ReferralsPagingSource(pagesCount: Int, private val interactor: ShopRepository) :
    AbsPagingSource<ConsumerReferralsResponse>(pagesCount) {
    override suspend fun fetchPage(page: Int, pageSize: Int) =
        interactor.fetchShops(page, pageSize).requirePage()
}

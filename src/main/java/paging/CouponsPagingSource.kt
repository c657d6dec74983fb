/*
 * The base class asks for pages one by one through fetchPage; each call passes the page number and
 * size straight to getTransactions and returns that response through requirePage.
 */
package paging

import app.repository.TransactionsRepository
import coupon.CouponResponse
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** Coupon pages through the interactor, at most pagesCount pages (-1: no limit); a page without results is empty. */
class CouponsPagingSource(pagesCount: Int, private val interactor: TransactionsRepository) :
    AbsPagingSource<CouponResponse>(pagesCount) {
    override suspend fun fetchPage(page: Int, pageSize: Int) =
        interactor.getTransactions(page, pageSize).requirePage()
}

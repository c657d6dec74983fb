/*
 * Serves coupons under the transactions repository contract by running each CouponApi call through
 * the inherited callApi and keeping only the response's results field. The paged flow gives this
 * same object to CouponsPagingSource.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.CouponApi
import coupon.CouponResponse
import coupon.CouponWalletResponse
import app.repository.TransactionsRepository
import kotlinx.coroutines.flow.Flow
import errors.ErrorsMapper
import paging.CouponsPagingSource
import api.response.PagedResult
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.coupon.CouponWalletException

class CouponsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val api: CouponApi
) : UseCase(errorsMapper),
    TransactionsRepository {
    /**
     * A null response or a null results field both yield a null success value; null is passed
     * where the details call passes an exception factory.
     */
    override suspend fun getTransactions(
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResult<CouponResponse>?> =
        callApi({ api.getCoupons(pageNumber, countPerPage) }, null)
            .map { it?.results }

    /**
     * Pager calls the factory for every new source, so each invalidation builds a fresh
     * CouponsPagingSource around pagesCount and this instance.
     */
    override fun pagedTransactions(
        pagesCount: Int,
        initialPage: Int,
        config: PagingConfig
    ): Flow<PagingData<CouponResponse>> =
        Pager(config, initialPage) { CouponsPagingSource(pagesCount, this) }.flow

    override suspend fun getTransaction(couponId: Int): Result<CouponResponse?> =
        callApi({ api.getCoupon(couponId) }, null)
            .map { it?.results }

    /**
     * The barcode may be null and is passed to the API unchanged.
     */
    override suspend fun getTransactionDetails(
        couponId: Int,
        barcode: String?
    ): Result<CouponWalletResponse?> =
        // Failures of this call are reported as CouponWalletException
        callApi({ api.getCouponGpayPass(couponId, barcode) },
            { message, exception -> CouponWalletException(message, exception) })
            .map { it?.results }
}

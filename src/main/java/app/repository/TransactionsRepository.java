/*
 * Declares transaction access: a paged list, a single lookup by id, details by id plus a type
 * string, and a PagingData flow. List items come back as CouponResponse and details as
 * CouponWalletResponse.
 */
package app.repository;

import androidx.paging.PagingData;
import androidx.paging.PagingConfig;

import api.response.PagedResult;

import coupon.CouponResponse;
import coupon.CouponWalletResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;

public interface TransactionsRepository {
    Object getTransactions(int page, int pageSize, Continuation<? super Result<? extends PagedResult<CouponResponse>>> continuation);
    Object getTransaction(int transactionId, Continuation<? super Result<CouponResponse>> continuation);
    Object getTransactionDetails(int transactionId, String type, Continuation<? super Result<CouponWalletResponse>> continuation);

    Flow<PagingData<CouponResponse>> pagedTransactions(int page, int pageSize, PagingConfig pagingConfig);
}

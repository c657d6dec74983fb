/*
 * Holds the coupon screen's paging data and a paging state that the fragment writes. The paged
 * transactions come from the repository and are cached in a scope derived from this view model, so
 * later collectors share the pages loaded so far.
 */
package ua.com.wl.presentation.screens.coupons

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.cachedIn
import coupon.CouponResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PagingState
import app.repository.TransactionsRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import util.CursorUtil

class CouponsFragmentVM(
    application: Application,
    couponsInteractor: TransactionsRepository
) : StatelessFragmentViewModel(application) {

    /**
     * Starts idle; the fragment writes each adapter load state here.
     */
    val uiState: MutableStateFlow<PagingState> = MutableStateFlow(PagingState.IdleState)

    /**
     * Built once when the view model is created, with fixed arguments -1, 1 and the transaction
     * type from CursorUtil.
     */
    val pagingData: Flow<PagingData<CouponResponse>> = couponsInteractor
        .pagedTransactions(-1, 1, CursorUtil.transactionType())
        .cachedIn(CursorUtil.scopeOf(this))
}

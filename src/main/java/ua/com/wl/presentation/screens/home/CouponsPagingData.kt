/*
 * Chooses the coupon transaction list for the collector from the template and the business
 * settings.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.cachedIn
import common.pagingConfig
import common.pagingScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.repository.TransactionsRepository
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.utils.emptyPagingFlow

/**
 * Pages load only when the template is PREMIUM or RETAIL and businessInfo.coupon is true;
 * otherwise emptyPagingFlow is emitted. cachedIn keeps the loaded pages in pagingScope for later
 * collectors.
 */
suspend fun HomeFragmentVM.couponsPagingData(
    collector: FlowCollector<Any?>,
    businessInfo: BusinessInfo,
    couponsInteractor: TransactionsRepository
) = collector.emitAll(
    if ((template == Template.PREMIUM || template == Template.RETAIL) && businessInfo.coupon)
        couponsInteractor.pagedTransactions(-1, 1, pagingConfig()).cachedIn(pagingScope())
    else emptyPagingFlow()
)

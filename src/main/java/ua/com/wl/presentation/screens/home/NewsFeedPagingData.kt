/*
 * Feeds the collector a paged news feed for one shop chain.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.cachedIn
import common.pagingConfig
import common.pagingScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import repository.NewsFeedRepository
import app.shop.model.ShopChain
import ua.com.wl.utils.emptyPagingFlow

/**
 * A null chain yields emptyPagingFlow; otherwise pages are requested by chain.shopId and cached in
 * pagingScope so they survive re-collection.
 */
suspend fun HomeFragmentVM.newsFeedPagingData(
    collector: FlowCollector<Any?>,
    chain: ShopChain?,
    newsFeedInteractor: NewsFeedRepository
) = collector.emitAll(
    if (chain == null) emptyPagingFlow() else newsFeedInteractor
        .pagedNewsFeed(null, chain.shopId, pagingConfig())
        .cachedIn(pagingScope())
)

/*
 * Feeds the collector paged offers for one shop chain.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.cachedIn
import common.pagingConfig
import common.pagingScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.shop.model.ShopChain
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.utils.emptyPagingFlow

/**
 * With no chain, emptyPagingFlow is emitted; otherwise offers from the SHOP source for
 * chain.shopId are paged and cached in pagingScope.
 */
suspend fun HomeFragmentVM.offersPagingData(
    collector: FlowCollector<Any?>,
    chain: ShopChain?
) = collector.emitAll(
    if (chain == null) emptyPagingFlow() else offersInteractor
        .pagedOffers(OffersSource.SHOP, chain.shopId, pagingConfig())
        .cachedIn(pagingScope())
)

/*
 * Feeds the collector the nearbyShops result for a chain's shop.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.shop.model.ShopChain
import ua.com.wl.utils.nullPagingFlow

/**
 * A null chain emits nullPagingFlow, not the emptyPagingFlow that the other home loaders use.
 */
suspend fun HomeFragmentVM.shopPagingData(
    collector: FlowCollector<Any?>,
    chain: ShopChain?
) = collector.emitAll(
    if (chain == null) nullPagingFlow() else shopsInteractor.nearbyShops(chain.shopId)
)

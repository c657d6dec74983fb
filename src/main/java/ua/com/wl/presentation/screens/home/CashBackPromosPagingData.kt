/*
 * Streams cash-back promotions to the collector, rebuilt on every consumer flow emission.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import repository.PromotionsRepository
import app.shop.model.ShopChain

/**
 * transformLatest cancels the work for an older consumer value once a newer one arrives.
 */
suspend fun HomeFragmentVM.cashBackPromosPagingData(
    collector: FlowCollector<Any?>,
    chain: ShopChain?,
    promotionsInteractor: PromotionsRepository
) = collector.emitAll(
	consumerInteractor.consumerFlow()
		.transformLatest(cashBackPromosLatest(chain, promotionsInteractor))
)

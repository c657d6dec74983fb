package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import repository.PromotionsRepository
import app.shop.model.ShopChain

/**
 * Each new consumer emission cancels the previous promotions stream, so paging always reflects the
 * latest consumer.
 */
suspend fun HomeFragmentVM.promotionsPagingData(
    collector: FlowCollector<Any?>,
    chain: ShopChain?,
    promotionsInteractor: PromotionsRepository
) = collector.emitAll(
	consumerInteractor.consumerFlow()
		.transformLatest(promotionsLatest(chain, promotionsInteractor))
)

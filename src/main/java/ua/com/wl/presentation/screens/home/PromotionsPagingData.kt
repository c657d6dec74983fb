/*
 * Builds promotions paging flows that restart on every upstream emission: transformLatest cancels
 * the previous inner flow, so only the newest source reaches collectors.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import app.shop.model.ShopChain
import app.repository.PromoRepository
import repository.PromotionsRepository
import util.CursorUtil
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.utils.PagingDataUtils

fun HomeFragmentVM.promotionsPagingData(
    businessInfoFlow: Flow<BusinessInfo>,
    shopChain: ShopChain?,
    promotionsInteractor: PromoRepository
) = businessInfoFlow.transformLatest { businessInfo ->

    val shopId = shopChain?.shopId

    // Paging runs only with a shop id, a PREMIUM or OPTIMAL template, DLP_SHOW_PROMOTIONS on
    // (default true) and the promotion flag set; otherwise an empty paging flow is emitted.
    if (shopId != null && (template == Template.PREMIUM || template == Template.OPTIMAL) && configurator.getBoolean("DLP_SHOW_PROMOTIONS", true) && businessInfo.promotion) {

        // Shop promotions come sorted by percent descending and are cached, so a new collection
        // reuses pages already loaded.
        emitAll(promotionsInteractor.getPromotions(PromoSource.SHOP, shopId, null, null, null, PromoOrderBy.PERCENT_DESC, CursorUtil.defaultPagingConfig()).cachedIn(CursorUtil.scopeOf(this@promotionsPagingData)))

    } else {

        emitAll(PagingDataUtils.emptyPagingFlow())
    }
}

/**
 * Sends into the collector the promotions flow that promotionsLatest builds for each consumer
 * emission.
 */
suspend fun HomeFragmentVM.promotionsPagingData(
    collector: FlowCollector<Any?>,
    chain: ShopChain?,
    promotionsInteractor: PromotionsRepository
) = collector.emitAll(
	consumerInteractor.consumerFlow()
		.transformLatest(promotionsLatest(chain, promotionsInteractor))
)

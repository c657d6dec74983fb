/*
 * Chooses, for each BusinessInfo value, which paging flow of discount promos a collector receives,
 * then forwards that flow's items to it. The class is a suspend function with a FlowCollector
 * receiver, so it can be passed wherever such a lambda taking BusinessInfo is expected.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import androidx.paging.cachedIn
import extensions.promoPagingConfig
import extensions.scope
import app.repository.PromoRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.shop.model.ShopChain
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.utils.PagingDataUtils

/**
 * Emits the shop's discount promos when promos are enabled for the business,
 * otherwise an empty paging flow.
 */
internal class DiscountPromosTransform(
    private val shopChain: ShopChain?,
    private val vm: HomeFragmentVM,
    private val promotionsInteractor: PromoRepository,
) : suspend FlowCollector<PagingData<BaseAdapterModel>>.(BusinessInfo) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<PagingData<BaseAdapterModel>>,
        info: BusinessInfo,
    ) {
        // All three must hold: a shop chain is set; the template is RETAIL or the configurator
        // flag is on (it defaults to false); and info.promotion is true. Otherwise the empty flow
        // is used.
        val flow = if (shopChain != null
            && (vm.template == Template.RETAIL
                || vm.configurator.getBool("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false))
            && info.promotion
        ) {
            // Asks for shop-sourced DISCOUNT promos, highest percent first, and caches the paging
            // data in the view model's scope so later collectors share the loaded pages.
            promotionsInteractor.getPromotions(
                PromoSource.SHOP,
                shopChain?.shopId,
                overallType = PromoOverallType.DISCOUNT,
                orderBy = PromoOrderBy.PERCENT_DESC,
                pagingConfig = promoPagingConfig(),
            ).cachedIn(vm.scope)
        } else {
            PagingDataUtils.emptyPagingFlow()
        }
        // emitAll suspends until the chosen flow completes.
        collector.emitAll(flow)
    }
}

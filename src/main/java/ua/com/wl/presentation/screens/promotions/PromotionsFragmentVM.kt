package ua.com.wl.presentation.screens.promotions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.PromoRepository
import app.shop.model.Shop
import app.shop.model.ShopChain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.PagingDataUtils
import util.CursorUtil

class PromotionsFragmentVM protected constructor() : StatelessFragmentViewModel(null) {
    var shopUpdatesJob: Job? = null

    /**
     * Every call to d starts another shop observer, and shopUpdatesJob is never assigned here.
     */
    override fun d(owner: LifecycleOwner) {
        super.d(owner)
        observeShopUpdates()
    }

    private fun observeShopUpdates() {
        // The coroutine throws at once, so shop updates never reach the filter.
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            throw NullPointerException()
        }
    }

    private inner class ShopUpdateCollector {
        /**
         * A null shop gives a filter with a null shopId, which PromoSourceFlow turns into the
         * empty flow.
         */
        suspend operator fun invoke(shop: ShopChain?) {
            PromotionsFilter(shop?.shopId)
            throw NullPointerException()
        }
    }

    private inner class ApplyFilterBlock(
        private val filter: PromotionsFilter
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            throw NullPointerException()
        }
    }

    suspend fun fetchShop(): Shop? {
        throw NullPointerException()
    }

    // Without a shop only the empty flow is emitted; with one, the empty flow
    // is followed by the shop's promotions.
    inner class PromoSourceFlow {
        suspend operator fun invoke(
            flowCollector: FlowCollector<Any?>, filter: PromotionsFilter
        ) {
            // With a shop, the empty page goes first so old promotions clear before the shop's
            // pages load.
            flowCollector.emitAll(
                when (val shopId = filter.shopId) {
                    null -> PagingDataUtils.emptyPagingFlow()
                    else -> flowOf(
                        PagingDataUtils.emptyPagingFlow(),
                        PromoRepository.pagingFlow(
                            null,
                            PromoSource.SHOP,
                            shopId,
                            promoTypeOrNull(filter.promoType),
                            mappedType(filter.promoType),
                            null,
                            filter.promoOrderBy,
                            CursorUtil.pagingConfig()
                        ).cachedIn(viewModelScope)
                    ).flattenConcat()
                }
            )
        }

        // Category types are not passed as the plain type, only as the combined one.
        private fun promoTypeOrNull(promoType: PromoType?): PromoType? {
            return promoType.takeUnless {
                it === PromoType.CATEGORY_DISCOUNT || it === PromoType.CATEGORY_CASH_BACK
            }
        }

        /**
         * Only the two category types map to a combined type; all others, including null, give
         * null.
         */
        private fun mappedType(promoType: PromoType?): PromoType? {
            return when (promoType) {
                PromoType.CATEGORY_DISCOUNT -> PromoType.CATEGORY_DISCOUNT_AND_CATEGORY_TREE_DISCOUNT
                PromoType.CATEGORY_CASH_BACK -> PromoType.CATEGORY_CASH_BACK_AND_CATEGORY_TREE_CASH_BACK
                else -> null
            }
        }
    }
}

/*
 * Builds PromotionsFragmentVM directly from a ShopsInteractorImpl and a PromotionsInteractorImpl.
 * It then checks that each applyFilter call replaces what pagingData holds with the promotions of
 * the filter's shop, narrowed by the promo type when one is given.
 */
package ua.com.wl.presentation.screens.promotions

import api.PromotionApi
import api.ShopApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.loadedRows
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.presentation.screens.whileMainIdles

/** The promotions list's view model (no factory builds it yet) over the component's interactors, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionsFragmentVMTest : StandInSession() {

    @Test
    fun theFilterScreensResultListsTheShopsPromotionsOfItsType() = whileMainIdles {
        val shops = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))
        val vm = PromotionsFragmentVM(context, shops, PromotionsInteractorImpl(errorsMapper, api<PromotionApi>()), Configurator(context))

        // With no filter applied yet, the first emission has no rows.
        assertEquals(emptyList<Int>(), vm.pagingData.first().loadedRows().map { it.promotionId })
        withContext(Dispatchers.Main) { vm.applyFilter(PromotionsFilter(shopId = 2)) }
        // drop(1) skips one emission, so first() waits for the page built after the filter
        // changed; shop 2 is expected to hold promotion 2 alone.
        assertEquals(listOf(2), vm.pagingData.drop(1).first().loadedRows().map { it.promotionId })
        withContext(Dispatchers.Main) { vm.applyFilter(PromotionsFilter(shopId = 1, promoType = PromoType.OFFER_DISCOUNT)) }
        // The rows are sorted because only which promotions come back is asserted, not their
        // order: shop 1's discount offers are expected as 1 and 3.
        assertEquals(listOf(1, 3), vm.pagingData.drop(1).first().loadedRows().map { it.promotionId }.sorted())
        withContext(Dispatchers.Main) { vm.applyFilter(PromotionsFilter(shopId = 1, promoType = PromoType.OFFER_CASH_BACK)) }
        // Only the type changes here, to cash back, on the same shop, and the list comes back
        // empty, so the type really narrows the rows.
        assertEquals(emptyList<Int>(), vm.pagingData.drop(1).first().loadedRows().map { it.promotionId })
    }
}

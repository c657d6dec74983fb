/*
 * Builds PromotionsRetailFragmentVM through PromotionsRetailVMFactory and hands it providers for
 * the consumer, auth, shop and promotion interactors. It then checks that filteredPromotions
 * follows each filter by shop and overall type. The consumer and auth objects come from their own
 * factories and are cast to the repository types the view model factory is given. A factory that
 * builds something else therefore fails the test at the cast.
 */
package ua.com.wl.presentation.screens.promotions

import api.AuthApi
import api.ConsumerApi
import api.PromotionApi
import api.RankFeedbackApi
import api.ShopApi
import app.injection.factory.AuthInteractorFactory
import app.injection.factory.ConsumerInteractorFactory
import app.promotions.PromotionsRetailVMFactory
import app.repository.AuthRepository
import app.repository.ShopRepository
import di.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.loadedRows
import ua.com.wl.presentation.screens.whileMainIdles
import ua.com.wl.presentation.screens.promotions_retail.filter_retail.PromotionsRetailFilter

/** The promotions tab's view model as PromotionsRetailVMFactory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionsRetailFragmentVMTest : StandInSession() {

    @Test
    fun theFilterAppliedListsTheShopsPromotionsOfItsType() = whileMainIdles {
        // One BusinessDataStore instance is handed to the consumer factory, the auth factory and
        // the view model factory alike.
        val business = BusinessDataStore(context)
        val consumer = ConsumerInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<RankFeedbackApi>() },
            { api<ConsumerApi>() }, { database }, { business }, { EventsCenter() }).get() as ShopRepository
        val auth = AuthInteractorFactory(ToastUtils(), { errorsMapper }, { api<AuthApi>() }, { database }, { AuthDataStore(context) },
            { business }, { PagingKeysDataStore(context) }, { EventsCenter() }).get() as AuthRepository
        // CouponsPromotionsChainsFactory (type 1) and ShopsAuthenticationFactory build these; their other products are not in the build
        val promotions = PromotionsInteractorImpl(errorsMapper, api<PromotionApi>())
        // Built once here, the shop interactor is what the { shops } provider below returns on
        // every call.
        val shops = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))
        // Apart from Configurator, which each call creates anew, every provider returns an object
        // built above, so repeated calls yield the same instances; the product of get() is cast to
        // PromotionsRetailFragmentVM.
        val vm = PromotionsRetailVMFactory({ context }, { shops }, { promotions }, { consumer }, { business },
            { Configurator(context) }, { auth }, 1).get() as PromotionsRetailFragmentVM

        // no shop chosen yet: an empty list
        assertEquals(emptyList<Int>(), vm.filteredPromotions.first().loadedRows().map { it.promotionId })

        // applied on the main thread, as the screen applies it: the empty page first, then the shop's promotions
        withContext(Dispatchers.Main) { vm.applyFilter(PromotionsRetailFilter(shopId = 1)) }
        // Shop 1 is expected to have promotions 1 and 3; sorting makes the check independent of
        // the order of the rows.
        assertEquals(listOf(1, 3), vm.filteredPromotions.drop(1).first().loadedRows().map { it.promotionId }.sorted())
        // Changing the shop replaces the rows rather than adding to them: only promotion 2 is
        // expected.
        withContext(Dispatchers.Main) { vm.applyFilter(PromotionsRetailFilter(shopId = 2)) }
        assertEquals(listOf(2), vm.filteredPromotions.drop(1).first().loadedRows().map { it.promotionId })

        // no promotion of the stand-in's shops is of the cash-back kind
        withContext(Dispatchers.Main) { vm.applyFilter(PromotionsRetailFilter(shopId = 1, overallType = PromoOverallType.CASH_BACK)) }
        // The shop is the same as before but narrowed to cash back, and the result is empty, so
        // the overall type is applied on top of the shop.
        assertEquals(emptyList<Int>(), vm.filteredPromotions.drop(1).first().loadedRows().map { it.promotionId })
    }
}

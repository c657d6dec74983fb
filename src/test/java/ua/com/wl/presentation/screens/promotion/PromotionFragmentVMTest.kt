/*
 * Builds PromotionFragmentVM for promotion 1 at shop 1 from the interactors it takes, with an
 * AnalyticsTracker that does nothing. It waits for the promotion to load, then checks its title
 * and the offers it lists at that shop. uiState gets an observer so it stays active, and
 * idleMainUntil and rowsWhen do the waiting on the main looper.
 */
package ua.com.wl.presentation.screens.promotion

import analytics.AnalyticsTracker
import android.os.Bundle
import api.FavoriteOffersApi
import api.OfferApi
import api.PromotionApi
import api.ShopApi
import app.injection.factory.OffersInteractorFactory
import app.repository.OffersRepository
import di.ToastUtils
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.idleMainUntil
import ua.com.wl.presentation.screens.rowsWhen

/** One promotion's view model, with the interactors the component gives it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionFragmentVMTest : StandInSession() {

    @Test
    fun aPromotionOpensWithItsOffersAtTheShop() {
        // One PagingKeysDataStore is shared by the offers and shops interactors.
        val keys = PagingKeysDataStore(context)
        val offers = OffersInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<FavoriteOffersApi>() }, { api<OfferApi>() },
            { database }, { database }, { keys }, { EventsCenter() }).get() as OffersRepository
        // A dynamic proxy implements every AnalyticsTracker method by returning null, so tracking
        // calls have no effect. A method with a primitive return type would throw on that null.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // MultiViewModelFactory builds it from these; that factory is not in the build
        val vm = PromotionFragmentVM(Bundle().apply { putInt("promotion_id", 1); putInt("shop_id", 1) }, context,
            CartInteractorImpl(errorsMapper, database), Configurator(context),
            ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, keys), offers,
            PromotionsInteractorImpl(errorsMapper, api<PromotionApi>()), BusinessDataStore(context), analytics)
        // Observed with an empty body so that uiState stays active while the promotion loads.
        vm.uiState.observeForever { }

        // promotion is filled asynchronously, so the main looper is run until it is set.
        idleMainUntil { vm.promotion.value != null }
        // Only the title is checked for the promotion itself; its offers are checked next.
        assertEquals("Morning croissant", vm.promotion.value!!.title)
        // the promotion's offers that the shop sells: the croissant
        assertEquals(listOf(4), vm.offersFlow.rowsWhen { it.isNotEmpty() }.map { it.id })
    }
}

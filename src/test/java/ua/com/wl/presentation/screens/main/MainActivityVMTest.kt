/*
 * Builds MainActivityVM directly and checks its chain flow. With the settings, cities and chain 1
 * fetched but no selection criteria yet, creating the view model emits one FirstTabEvent. Once the
 * selection criteria are fetched, shopsLiveData delivers the chain. Observers are attached before
 * onCreate so no early value is missed, and the main looper is idled by hand between checks.
 */
package ua.com.wl.presentation.screens.main

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.ShopApi
import app.shop.model.Chain
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession

/**
 * The main screen's view model, built with MainScreensVMFactory's arguments (the factory also builds
 * NoveltyOffersFragmentVM, not in the build yet; the cart interactor is what ProvidersFactory builds), against the stand-in: with chains supported and none chosen it asks
 * for the chain selector; once one is chosen the toolbar's chain is that one.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityVMTest : StandInSession() {

    /**
     * Passed to the view model as is, so the criteria the test fetches later go through the same
     * database the view model reads.
     */
    private val shops = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))
    private val consumer = consumerInteractor()

    private suspend fun until(done: () -> Boolean) = withTimeout(20_000) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    @Test
    fun asksForAChainUntilOneIsChosen() = runBlocking {
        consumer.fetchSettings().requireValue()
        shops.fetchCities(1, 10).requireValue()
        shops.fetchChain(1).requireValue()

        val vm = MainActivityVM(context, Configurator(context),
            CartInteractorImpl(errorsMapper, database), shops, consumer)
        val chainEvents = mutableListOf<MainEvent>()
        // Only FirstTabEvent events are collected. In this test they stand for the request for the
        // chain selector.
        vm.eventHolder.of<MainEvent.FirstTabEvent>().observeForever { chainEvents += it }
        var chain: Chain? = null
        vm.shopsLiveData.observeForever { chain = it as Chain? }
        // A bare LifecycleRegistry owner is enough to start the view model's work. The registry is
        // never moved past its initial state.
        vm.onCreate(object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) })

        until { chainEvents.isNotEmpty() }
        // single() also proves that the event came only once.
        assertEquals(MainEvent.FirstTabEvent.INSTANCE, chainEvents.single())

        // Fetching the selection criteria is the only step between the two checks, and the view
        // model picks up the chosen chain without another call.
        shops.fetchSelectionCriteria(1).requireValue()
        until { chain != null }
        assertEquals("Coffee Point", chain!!.name)
        // The chosen chain must not prompt a second FirstTabEvent.
        assertEquals(1, chainEvents.size)
    }
}

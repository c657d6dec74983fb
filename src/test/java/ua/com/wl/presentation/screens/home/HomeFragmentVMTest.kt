/*
 * Builds the home screen's view model through HomeFragmentVMFactory, wiring every dependency from
 * StandInSession's API, database and data stores, and checks that its news, promotions, coupon and
 * social-project sections load for shop 1. The test first primes the shared database through the
 * shops and consumer interactors, because the view model reads the current shop and settings from
 * that state. It then drains each paged flow into an AsyncPagingDataDiffer until the first items
 * appear. Throughout, the helpers idle the main looper by hand, which is where the view model's
 * scope runs its work.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import api.AuthApi
import api.CharityApi
import api.ConsumerApi
import api.CouponApi
import api.FavoriteOffersApi
import api.NewsApi
import api.OfferApi
import api.PromotionApi
import api.RankFeedbackApi
import api.ShopApi
import app.injection.factory.AuthInteractorFactory
import app.injection.factory.ConsumerInteractorFactory
import app.injection.factory.NewsFeedInteractorFactory
import app.injection.factory.OffersInteractorFactory
import app.injection.factory.SocialProjectCardFactory
import app.promotion.Promotion
import app.repository.ShopRepository
import coupon.CouponResponse
import di.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession

/** The home screen's view model as HomeFragmentVMFactory builds it, against the stand-in, with shop 1 current. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentVMTest : StandInSession() {

    /**
     * business goes to the consumer and auth factories and to the view model's factory, and keys
     * goes to shops, offers and auth, so every interactor reads and writes the same stores.
     */
    private val business = BusinessDataStore(context)
    private val keys = PagingKeysDataStore(context)
    /**
     * The test primes data through this instance, and the factory receives it as is, so both work
     * against one database and one set of paging keys.
     */
    private val shops = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, keys)
    /**
     * Built eagerly because the test calls fetchSettings on it before the view model exists. The
     * factory's own arguments are lambdas, so nothing else is created until get() runs.
     */
    private val consumer = ConsumerInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<RankFeedbackApi>() },
        { api<ConsumerApi>() }, { database }, { business }, { EventsCenter() }).get() as ShopRepository

    /**
     * Each argument is a provider lambda, so every interactor except shops, consumer and business
     * is created afresh when the factory asks for it. Each of those gets its own EventsCenter.
     */
    private fun homeViewModel() = HomeFragmentVMFactory(
        { context },
        { CouponsInteractorImpl(errorsMapper, api<CouponApi>()) },
        { NewsFeedInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<NewsApi>() }, { database }, { EventsCenter() }).get() as app.repository.ProjectRepository },
        { PromotionsInteractorImpl(errorsMapper, api<PromotionApi>()) },
        { Configurator(context) },
        { CartInteractorImpl(errorsMapper, database) },
        { shops },
        { OffersInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<FavoriteOffersApi>() }, { api<OfferApi>() },
            { database }, { database }, { keys }, { EventsCenter() }).get() as app.repository.OffersRepository },
        { consumer },
        { AuthInteractorFactory(ToastUtils(), { errorsMapper }, { api<AuthApi>() }, { database }, { AuthDataStore(context) },
            { business }, { keys }, { EventsCenter() }).get() as app.repository.AuthRepository },
        { SocialProjectCardFactory(ToastUtils(), { errorsMapper }, { api<CharityApi>() }, { database }).get() as app.repository.SocialProjectsRepository },
        { business }
    ).get() as HomeFragmentVM

    /** The shop flows join a page flow with PagingDataUtils' untyped empty one. */
    @Suppress("UNCHECKED_CAST")
    private fun Flow<*>.paged() = this as Flow<PagingData<Any>>

    /** Runs the main looper (the view model's scope) until done. */
    private suspend fun until(done: () -> Boolean) = withTimeout(20_000) {
        // Polls rather than waits on a signal. Each pass idles the main looper so queued
        // view-model work runs, then pauses 20 ms so background dispatchers can move on.
        // withTimeout fails the test after 20 s if done never turns true.
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    /** The first items a list shows once the flow's first pages have loaded. */
    private suspend fun <T : Any> Flow<PagingData<T>>.shown(): List<T> {
        // Items count as the same, and as unchanged, exactly when they are equal. That is enough
        // here because the list is only read, never drawn, and the no-op ListUpdateCallback below
        // discards the change notices.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }, Dispatchers.Default, Dispatchers.Default)
        // coroutineScope keeps the collector a child of this call. Cancelling job therefore lets
        // the scope return, instead of waiting on a page flow that never completes.
        return kotlinx.coroutines.coroutineScope {
            // collectLatest hands each new PagingData to the differ and drops an earlier submit
            // that is still running. submitData suspends for as long as that generation is live.
            val job = launch(Dispatchers.Default) { collectLatest { differ.submitData(it) } }
            // Only the first non-empty snapshot is waited for, so the result is whatever pages
            // have loaded by then, not necessarily the whole list.
            until { differ.snapshot().items.isNotEmpty() }
            job.cancel()
            differ.snapshot().items
        }
    }

    @Test
    fun theSectionsLoadForTheCurrentShop() = runBlocking {
        // These fetches run in this order before the view model is built, so the settings, cities,
        // shops and criteria it reads for the current shop are already stored.
        consumer.fetchSettings().requireValue()
        shops.fetchCities(1, 10).requireValue()
        shops.searchShopsFiltered(cityId = 1, isOpen = false, pageSize = 10, query = null, sort = null, filter = null, hasDelivery = false)
            .requireValue()
        shops.fetchSelectionCriteria(1).requireValue()
        shops.fetchRankCriteria(1, true, false).requireValue()
        // The permissions' shopId of 1 confirms that shop 1 is current, so the sections checked
        // below are shop 1's.
        assertEquals(1, shops.fetchPermissions(true, false).requireValue().shopId)

        val vm = homeViewModel()
        // Sorting the titles makes the check independent of the order in which the pages list
        // their items.
        assertEquals(listOf("Holiday hours", "New shop on Podil"), vm.newsFeedFlow.paged().shown().map { (it as Promotion).title }.sorted())
        assertEquals(listOf("Autumn blend", "Morning croissant"), vm.promotionsFlow.paged().shown().map { (it as Promotion).title }.sorted())
        // Only the first coupon's name is checked, so more coupons may follow it.
        assertEquals("-15% on desserts", vm.newsFeedLiveData.shown().map { (it as CouponResponse).name }.first())

        // socialProjects is filled asynchronously, so it is polled until set before its first
        // project is read.
        until { vm.socialProjects.value != null }
        assertEquals("Shelter for dogs", vm.socialProjects.value!!.first().name)
    }
}

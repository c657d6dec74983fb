/*
 * Tests an article's view model as ViewModelFactory builds it, using the real news interactor and
 * a do-nothing analytics tracker. The test drives the main looper until the article and its load
 * state have settled. It then presses collect twice by setting stateFlow, and counts the
 * BonusesCollected side states it observes. The server balance is read through the consumer
 * interactor after each step, so it reflects what the view model caused.
 */
package ua.com.wl.presentation.screens.article

import analytics.AnalyticsTracker
import android.os.Bundle
import api.NewsApi
import app.injection.factory.NewsFeedInteractorFactory
import app.repository.ProjectRepository
import di.ToastUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.idleMainUntil
import ua.com.wl.utils.NetworkStatusTracker

/** One article as article.ViewModelFactory (type 0) builds its view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArticleFragmentVMTest : StandInSession() {

    /**
     * Used only to read the balance.
     */
    private val consumer = consumerInteractor()

    /**
     * The profile is fetched from the server first, so the local profile read next reflects the
     * server's balance.
     */
    private fun balance(): Long = runBlocking {
        consumer.fetchSettings().requireValue()
        consumer.observeCurrentCity().first()!!.bonusesBalance!!
    }

    @Test
    fun anArticlesViewBonusIsGrantedOnce() {
        val news = NewsFeedInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<NewsApi>() }, { database },
            { EventsCenter() }).get() as ProjectRepository
        // The proxy answers every AnalyticsTracker call with null, so tracking does nothing here.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // The bundle's news_item_id selects article 1 for the view model to load.
        val vm = ViewModelFactory(ArticleVMDependencies({ context }, { news }, { analytics }, { NetworkStatusTracker(context) },
            { Configurator(context) }), 0).create(Bundle().apply { putInt("news_item_id", 1) }) as ArticleFragmentVM
        val collected = mutableListOf<CollectState.BonusesCollected>()
        // observeForever needs no lifecycle owner, and it records every BonusesCollected side
        // state, including repeats.
        vm.uiState.observeForever { (it as? PagingResult.SideEffectState<*, *>)?.sideState.let { s -> if (s is CollectState.BonusesCollected) collected += s } }

        // loaded, and the load's state settled (a request set before it settles is replaced by its reset)
        idleMainUntil { vm.article.value != null && vm.uiState.value is PagingResult.Empty }
        // The article offers 10 per view, and the server balance is still the seeded 320 before
        // collecting.
        assertEquals(10.0, vm.article.value!!.amountPerView!!, 0.0)
        assertEquals(320L, balance())

        // the screen's collect button, twice: the bonus is granted on the first view only, and the article then offers none
        vm.stateFlow.value = ArticleState.Default.INSTANCE
        // Waiting for Empty as well ensures the collect's state has been reset before the next
        // press.
        idleMainUntil { collected.size == 1 && vm.uiState.value is PagingResult.Empty }
        assertEquals(0.0, vm.article.value!!.amountPerView!!, 0.0)
        // 320 + 10 = 330 after the first collect, and the article now reports 0 per view.
        assertEquals(330L, balance())
        vm.stateFlow.value = ArticleState.Default.INSTANCE
        idleMainUntil { collected.size == 2 }
        // The second press still reports success, but the balance stays at 330.
        assertEquals(listOf(true, true), collected.map { it.isSuccess })
        assertEquals(330L, balance())
    }
}

/*
 * Tests the news interactor that NewsFeedInteractorFactory builds. It lists a city's news, fetches
 * one article, and then checks that viewing the article adds its per-view bonus. The bonus is
 * checked both in the returned balance and in the profile stored locally.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.NewsApi
import app.data.profile.Profile
import app.injection.factory.NewsFeedInteractorFactory
import di.ToastUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter

@RunWith(RobolectricTestRunner::class)
class NewsFeedInteractorTest : StandInSession() {

    /**
     * The factory takes a provider lambda for each dependency; get() builds the interactor, and
     * the cast exposes the Impl type.
     */
    private val interactor = NewsFeedInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<NewsApi>() }, { database }, { EventsCenter() })
        .get() as NewsFeedInteractorImpl

    @Test
    fun newsOfACityThenAnArticleWhoseViewAddsTheBonus() = runBlocking {
        // City 1, page 1, page size 10; only items 1 and 3 belong to that city in the seed.
        assertEquals(listOf(1, 3), interactor.getProjects(1, null, 1, 10).requireValue()!!.items.map { it.promotionId })
        assertEquals("New shop on Podil", interactor.getProject(1).requireValue()!!.title)

        // The profile is stored with a balance of 320, so the view bonus can be traced: 320 + 10 =
        // 330.
        database.getOrderDao().insertShop(Profile(firstName = "Olena", bonusesBalance = 320))
        assertEquals(330.0, interactor.getProjectStatus(1).requireValue()!!.balance, 0.0)
        // The new balance is also written back to the stored profile, not only returned.
        assertEquals(330L, database.getOrderDao().getShop()!!.bonusesBalance)
    }
}

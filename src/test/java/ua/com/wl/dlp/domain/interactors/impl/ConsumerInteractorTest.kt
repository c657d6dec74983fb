/*
 * Drives the consumer interactor against the session's backend and checks both what each call
 * returns and what it stores locally. The tests cover a profile update seen by the server, the
 * stored consumer and the native-city flag; the order and flags of the rank list; a rank event
 * announced only once; and a refused invite code turned into a ReferralException.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.ConsumerApi
import app.event.UserEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.request.ProfileRequest
import referralrequests.ReferLeadRequest
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.consumer.referral.ReferralException
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

@RunWith(RobolectricTestRunner::class)
class ConsumerInteractorTest : StandInSession() {

    private val interactor = consumerInteractor() as ConsumerInteractorImpl

    @Test
    fun theProfileLoadsThenAnUpdatePersistsOnTheServerAndLocally() = runBlocking {
        assertEquals("Olena", interactor.fetchSettings().requireValue()!!.firstName)
        assertEquals("Kyiv", interactor.fetchCurrentCity().requireValue()!!.cityName)

        // The update is checked in three places: the consumer read back by fetchCurrentCity, the
        // cities table, where only Lviv must stay flagged native, and the profile the server
        // returns.
        interactor.submitBooking(ProfileRequest("Oksana", null, null, null, 2, null, Gender.FEMALE, null, "Europe/Kyiv", "t"))
            .requireValue()
        val stored = interactor.fetchCurrentCity().requireValue()!!
        assertEquals(listOf("Oksana", "Lviv"), listOf(stored.firstName, stored.cityName))
        assertEquals(listOf("Lviv"), database.getOfferDao().getAllCities().filter { it.isNative }.map { it.name })
        assertEquals("Oksana", api<ConsumerApi>().getProfile().body()!!.results.firstName)
    }

    @Test
    fun ranksComeSortedAndTheCurrentOneIsStoredWithTheNextOnesCriteria() = runBlocking {
        val ranks = interactor.searchShops("en").requireValue()!!.items
        assertEquals(listOf("Bronze", "Silver", "Gold"), ranks.map { it.name })
        assertEquals(listOf(true, false, false), ranks.map { it.isChecked })
        assertEquals(listOf(false, false, true), ranks.map { it.isExpanded })

        assertEquals("Silver", interactor.fetchShopDetails("en").requireValue()!!.name)
        val stored = interactor.clearCache().requireValue()!!
        assertEquals(listOf(2, 3), listOf(stored.rankId, stored.permissions!!.cashBackPercentage))
        assertEquals(10L, stored.nextRankCriteria!!.paymentsCountRequiredValue)
    }

    @Test
    fun aNewRankIsAnnouncedOnce() = runBlocking {
        val events = mutableListOf<Any>()
        // The Unconfined collector gets each event as soon as it is emitted inside runBlocking.
        // The collection never ends on its own, so it is cancelled before the assertion, or
        // runBlocking would not return.
        val collecting = launch(Dispatchers.Unconfined) { interactor.getEvents().collect { events += it } }
        interactor.fetchShopDetails("en").requireValue()
        // A second call with the same rank must not add another RankEvent, so only RankEvent(2)
        // from the first call is expected.
        interactor.fetchShopDetails("en").requireValue()
        collecting.cancel()
        assertEquals(listOf(UserEvent.RankBaseEvent.RankEvent(2)), events.filterIsInstance<UserEvent.RankBaseEvent>())
    }

    @Test
    fun anUnknownInviteCodeFailsWithTheServersMessage() = runBlocking {
        // The cast to Result.Failure fails the test with a ClassCastException if the code is
        // accepted.
        val error = (interactor.updateBooking(ReferLeadRequest("NOPE")) as Result.Failure).throwable
        assertTrue(error is ReferralException)
        assertEquals("Unknown invite code.", error.message)
    }
}

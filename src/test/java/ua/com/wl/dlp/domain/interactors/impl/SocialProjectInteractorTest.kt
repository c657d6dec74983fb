/*
 * Tests the social project interactor that SocialProjectCardFactory builds. It lists the active
 * projects of city 1 and donates to one of them. The test then checks the project's collected
 * total and the balance that the donation leaves.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.CharityApi
import app.injection.factory.SocialProjectCardFactory
import charityrequests.DonateRequest
import di.ToastUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus

@RunWith(RobolectricTestRunner::class)
class SocialProjectInteractorTest : StandInSession() {

    private val interactor =
        SocialProjectCardFactory(ToastUtils(), { errorsMapper }, { api<CharityApi>() }, { database }).get() as SocialProjectInteractorImpl

    @Test
    fun charitiesOfACityThenADonationLowersTheBalance() = runBlocking {
        // City 1, ACTIVE status, page 1 of up to 10: a single project, id 1.
        val charities = interactor.getSocialProjects(1, SocialProjectStatus.ACTIVE, 1, 10).requireValue()!!
        assertEquals(listOf(1), charities.items.map { it.id })
        val result = interactor.updateSocialProject(1, DonateRequest(100)).requireValue()!!
        // A donation of 100 leaves a balance of 220, which is 320 minus 100; 2600 is the project's
        // collected total after the donation.
        assertEquals(listOf(2600.0, 220.0), listOf(result.collected, result.balance))
    }
}

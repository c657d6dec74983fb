/*
 * Creates the donation sheet's view model through ViewModelFactory with a Bundle naming charity 1.
 * It then drives the view model through ParticipateAmountClickListener and compares donationState
 * and the consumer's bonus balance before and after each click.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.os.Bundle
import api.CharityApi
import app.injection.factory.SocialProjectCardFactory
import app.repository.SocialProjectsRepository
import di.ToastUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.PagingResult
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.article.ViewModelFactory
import ua.com.wl.presentation.screens.idleMainUntil
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoProviders
import ua.com.wl.presentation.views.binding.ParticipateAmountClickListener

/** The donation sheet's view model with the interactors their factories build, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ToParticipateInSocialProjectFragmentVMTest : StandInSession() {

    private val consumer = consumerInteractor()
    private val projects =
        SocialProjectCardFactory(ToastUtils(), { errorsMapper }, { api<CharityApi>() }, { database }).get() as SocialProjectsRepository

    /**
     * Runs fetchSettings first, then takes bonusesBalance from the first current-city value; a
     * missing city or balance throws at !! and fails the test.
     */
    private fun balance(): Long = runBlocking {
        consumer.fetchSettings().requireValue()
        consumer.observeCurrentCity().first()!!.bonusesBalance!!
    }

    @Test
    fun anEmptyDonationOrOneAboveTheBalanceIsRefusedAndADonationLowersTheBalance() {
        // as the component's ViewModelFactory (type 3) builds it
        val vm = ViewModelFactory(ShopInfoProviders({ context }, { consumer }, { projects }), 3)
            .create(Bundle().apply { putInt("charity_id", 1) }) as ToParticipateInSocialProjectFragmentVM
        val balance = balance()
        assertEquals(320L, balance)

        // the sheet's button: nothing chosen, or more than the balance, sends nothing
        ParticipateAmountClickListener(0, balance, vm).onClick(null)
        // One bonus over the balance, 321 against 320, is refused just like the zero amount above
        // it.
        ParticipateAmountClickListener(balance + 1, balance, vm).onClick(null)
        idleMainUntil { true }
        // Neither refused click changed the state or the balance.
        assertEquals(PagingResult.ResetResult, vm.donationState.value)
        assertEquals(320L, balance())

        ParticipateAmountClickListener(100, balance, vm).onClick(null)
        // Waits until the donation's outcome reaches donationState as Empty.
        idleMainUntil { vm.donationState.value is PagingResult.Empty }
        assertEquals(PagingResult.Empty(PagingResult.Success(100L)), vm.donationState.value)
        // Success carries the donated 100, and the balance drops by it: 320 − 100 = 220.
        assertEquals(220L, balance())
    }
}

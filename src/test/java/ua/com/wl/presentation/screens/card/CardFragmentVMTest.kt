/*
 * Builds the card screen's view model through SocialProjectCardFactory and checks that a QR code
 * refresh writes the code onto the current city record. loadProfile runs first so that a current
 * city exists; its qrCode is still null at that point. After loadQrCode(true), qrCodeState is back
 * at IdleResult and the city holds the code the backend issued.
 */
package ua.com.wl.presentation.screens.card

import app.injection.factory.SocialProjectCardFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.StandInSession

/** The card screen's view model as SocialProjectCardFactory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardFragmentVMTest : StandInSession() {

    @Test
    fun aRefreshStoresTheQrCodeAndReturnsItsStateToIdle() = runBlocking {
        val consumer = consumerInteractor()
        val auth = authInteractor()
        val vm = SocialProjectCardFactory({ context }, { Configurator(context) }, { consumer }, { auth }).get() as CardFragmentVM
        vm.loadProfile().requireValue()
        // first() takes the current emission, and the !! fails the test if there is no current
        // city.
        assertEquals(null, consumer.observeCurrentCity().first()!!.qrCode)

        vm.loadQrCode(true)
        // The state is checked as soon as loadQrCode returns, so the refresh and the return to
        // idle must both be done by then.
        assertEquals(PagingResult.IdleResult, vm.qrCodeState.value)
        assertEquals("2000000000017", consumer.observeCurrentCity().first()!!.qrCode)
    }
}

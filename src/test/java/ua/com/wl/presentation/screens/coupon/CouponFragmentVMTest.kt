/*
 * Loads coupon 1 into its view model, checks its barcode, and then asks for its wallet pass
 * through the view model's state. The result of that request arrives as a side-effect state on
 * uiState, which the observer copies into a list.
 */
package ua.com.wl.presentation.screens.coupon

import android.os.Bundle
import api.CouponApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.idleMainUntil

/** One coupon's view model, with the interactors the component gives it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponFragmentVMTest : StandInSession() {

    @Test
    fun aCouponIsShownWithItsBarcodeAndItsWalletPassFollowsIt() {
        val consumer = consumerInteractor()
        // AuthViewModelFactory (type 2) builds it from these; that factory is not in the build
        val vm = CouponFragmentVM(Bundle().apply { putInt("coupon_id", 1) }, context,
            CouponsInteractorImpl(errorsMapper, api<CouponApi>()), consumer, Configurator(context))
        val events = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, so the events are collected for the whole test.
        // Only side-effect states are kept, as their sideState.
        vm.uiState.observeForever { if (it is PagingResult.SideEffectState<*, *>) events += it.sideState }

        // loaded, and the load's state settled (a request set before it settles is replaced by its reset)
        idleMainUntil { vm.coupon.value != null && vm.uiState.value is PagingResult.Empty }
        assertEquals("4820000000011", vm.coupon.value!!.barcode)

        // Setting the state starts the wallet request. Its result appears in events only after the
        // main looper runs.
        vm.state.value = CouponAction.AddToWallet
        idleMainUntil { events.any { it is CouponEvent.Processed } }
        // The last collected event must be the processed one.
        val processed = events.last() as CouponEvent.Processed
        assertEquals(null, processed.throwable)
        // The pass URL ends with the coupon id followed by its barcode.
        assertEquals(true, processed.url!!.endsWith("/wallet/coupon/1/4820000000011/"))
    }
}

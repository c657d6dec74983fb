/*
 * Builds OrderRateFragmentVM through its factory for order 1 and waits until loading has succeeded
 * and settled. It then picks a rating, types a comment and sets the state to Unrated, and waits
 * for an OrderRated side state. Finally it reads order 1's rate back from the API to confirm the
 * value and the trimmed comment. The steps depend on this order: the rating is applied before the
 * comment is set, and the state leaves Rating only after both are in.
 */
package ua.com.wl.presentation.screens.order.rate

import android.os.Bundle
import android.os.Looper
import api.OrderRateApi
import api.PreOrderApi
import app.injection.factory.OrdersInteractorFactory
import app.repository.CardsRepository
import dagger.internal.InstanceFactory
import di.ToastUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.NetworkStatusTracker

/** The rate screen's view model as OrderRateFragmentVMFactory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderRateFragmentVMTest : StandInSession() {

    /**
     * Shared by the view model's dependencies and nothing else, so the rate sent goes through this
     * interactor to the API.
     */
    private val orders = OrdersInteractorFactory(ToastUtils(), { errorsMapper }, { api<OrderRateApi>() }, { api<PreOrderApi>() }, { database },
        { PagingKeysDataStore(context) }).get() as CardsRepository

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Throws instead of returning, so a step that never completes fails right there with
        // "timed out" after about 500 × 10 ms.
        throw AssertionError("timed out")
    }

    @Test
    fun theRatingPickedAndCommentedIsSentForTheOrder() {
        val vm = OrderRateFragmentVMFactory(OrderRateDependencies(InstanceFactory.create(context) as InstanceFactory<*>, { orders }, { Configurator(context) },
            { NetworkStatusTracker(context) })).create(Bundle().apply { putInt("rate_id", 1) }) as OrderRateFragmentVM
        val states = mutableListOf<PagingResult<Unit>>()
        vm.uiState.observeForever { states += it }
        // A Success must have been seen and the latest state must be Empty. The order has then
        // loaded and the screen is idle before any input.
        idleUntil { states.any { it is PagingResult.Success } && states.last() is PagingResult.Empty }

        vm.stateFlow.value = RatingState.Rating(4)
        // The picked rating must reach rating before the comment is set.
        idleUntil { vm.rating.value == 4 }
        // The spaces around the text must be gone in the sent comment, as the final check shows.
        vm.comment.value = "  quick and hot  "
        // After the state leaves Rating, an OrderRated side state follows once the rate has been
        // sent.
        vm.stateFlow.value = RatingState.Unrated.INSTANCE
        // Waits for any OrderRated; whether it reports success is checked on the next line.
        idleUntil { states.any { (it as? PagingResult.SideEffectState<*, *>)?.sideState is OrderRateState.OrderRated } }

        assertTrue(states.any { (it as? PagingResult.SideEffectState<*, *>)?.sideState == OrderRateState.OrderRated(isSuccess = true) })
        // Reads order 1's rate straight from OrderRateApi, so the check is of what the server
        // stored, not of view-model state.
        val sent = runBlocking { api<OrderRateApi>().getOrderRate(1).body()!! }
        // For example, "  quick and hot  " comes back as "quick and hot", with the value 4.
        assertEquals(4 to "quick and hot", sent.value to sent.comment)
    }
}

/*
 * Builds OrderFragmentVM through MultiViewModelFactory with id 2 from OrderFragmentDependencies,
 * and opens order 1 through the rate_id argument. It then idles the main looper until the view
 * model settles, and checks the state history and the receipt lines.
 */
package ua.com.wl.presentation.screens.order

import android.os.Bundle
import android.os.Looper
import api.OrderRateApi
import api.PreOrderApi
import app.injection.factory.OrdersInteractorFactory
import app.repository.CardsRepository
import dagger.internal.InstanceFactory
import di.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.auth.sign_in.MultiViewModelFactory

/** The order screen's view model as the graph's MultiViewModelFactory builds it (id 2), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderFragmentVMTest : StandInSession() {

    @Test
    fun anOpenedOrderEndsAsContentWithItsReceiptLines() {
        val orders = OrdersInteractorFactory(ToastUtils(), { errorsMapper }, { api<OrderRateApi>() }, { api<PreOrderApi>() }, { database },
            { PagingKeysDataStore(context) }).get() as CardsRepository
        // Id 2 picks the order view model among those MultiViewModelFactory can build. The rate_id
        // of 1 selects order 1.
        val vm = MultiViewModelFactory(OrderFragmentDependencies(InstanceFactory.create(context) as InstanceFactory<*>, { orders },
            { Configurator(context) }, { BusinessDataStore(context) }), 2).create(Bundle().apply { putInt("rate_id", 1) }) as OrderFragmentVM
        val states = mutableListOf<PagingResult<Unit>>()
        // Every state is kept, so the assertions can look at the whole history rather than only
        // the latest value.
        vm.uiState.observeForever { states += it }
        // Observed with an empty body so that it stays active while the test polls its value.
        vm.orderLiveData.observeForever { }
        // Runs up to 500 rounds of about 10 ms each. It stops early once the last state is Empty
        // and the receipt is in; otherwise it falls through without failing, and the assertions
        // below report the outcome.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.lastOrNull() is PagingResult.Empty && vm.orderLiveData.value?.receipt != null) return@repeat
            Thread.sleep(10)
        }

        // The screen shows its content only while the last state is a success (the stand-in's order 1: Espresso, Croissant).
        assertEquals(true, states.last().isSuccess)
        // Each receipt line's product name, in receipt order.
        assertEquals(listOf("Espresso", "Croissant"), vm.orderLiveData.value?.receipt?.orderProductItems?.map { it.getOrderProduct()?.getName() })
    }
}

package ua.com.wl.presentation.screens.purchases.orders

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import api.AuthApi
import api.OrderRateApi
import api.PreOrderApi
import app.di2.ViewModelFactory
import app.injection.factory.AuthInteractorFactory
import app.injection.factory.OrdersInteractorFactory
import di.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import orders.OrderDetails
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderItem
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession

/** The purchases' orders tab's view model as app/di2's ViewModelFactory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersFragmentVMTest : StandInSession() {

    private val orders = OrdersInteractorFactory(ToastUtils(), { errorsMapper }, { api<OrderRateApi>() }, { api<PreOrderApi>() }, { database },
        { PagingKeysDataStore(context) }).get() as OrdersInteractorImpl
    private val auth = AuthInteractorFactory(ToastUtils(), { errorsMapper }, { api<AuthApi>() }, { database }, { AuthDataStore(context) },
        { BusinessDataStore(context) }, { PagingKeysDataStore(context) }, { EventsCenter() }).get()

    @Test
    fun aPlacedPreOrderIsListedUnderTheOrders() {
        val placed = runBlocking {
            orders.createPreOrder(PreOrderRequest(1, "2026-12-14", "10:00", false, null, null, null, listOf(PreOrderItem(1, 2f)))).requireValue()!!
        }
        val vm = ViewModelFactory({ context }, { orders }, { auth }).get() as OrdersFragmentVM
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<OrderDetails>() {
            override fun areItemsTheSame(oldItem: OrderDetails, newItem: OrderDetails) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: OrderDetails, newItem: OrderDetails) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        vm.viewModelScope.launch { vm.pagedOrders.collectLatest { differ.submitData(it) } }

        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (differ.snapshot().items.any { it.id == placed.id }) return
            Thread.sleep(10)
        }
        throw AssertionError("not listed: ${differ.snapshot().items.map { it.id }}")
    }
}

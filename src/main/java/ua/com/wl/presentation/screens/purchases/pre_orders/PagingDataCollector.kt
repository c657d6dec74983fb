/*
 * Suspends until a page snapshot is handed to the adapter.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

internal suspend fun PreOrdersFragment.collectPagingData(data: androidx.paging.PagingData<preorder.PreOrder>) {
    // Перенос в UI-диспетчер
    val dispatcher = CoroutineDefaults.fallbackDispatcher.immediate
    // With immediate, a caller already on this dispatcher runs the block at once rather than being
    // re-queued.
    withContext(dispatcher) {
        initAdapterWithPagingData(data)
    }
}

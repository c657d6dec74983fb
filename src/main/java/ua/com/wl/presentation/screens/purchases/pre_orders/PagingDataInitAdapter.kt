/*
 * Rebuilds the adapter, then feeds it the given paging data.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

internal fun PreOrdersFragment.initAdapterWithPagingData(data: androidx.paging.PagingData<preorder.PreOrder>) {
    initAdapter()
    // submitData suspends while the data stays live, so it gets its own coroutine.
    lifecycleScope.launch { adapter.submitData(data) }
}

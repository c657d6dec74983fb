package ua.com.wl.presentation.screens.purchases.pre_orders

internal fun PreOrdersFragment.initAdapterWithPagingData(data: androidx.paging.PagingData<model.PreOrder>) {
    // Calls initAdapter for each collected paging emission.
    initAdapter()
}

/*
 * Specializes the paging item adapter for PreOrder items, handing null to the base class
 * constructor.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders;

import preorder.PreOrder;

import ua.com.wl.presentation.views.adapters.PagingItemAdapter;

public final class PreOrdersAdapter extends PagingItemAdapter<PreOrder, Object> {

    protected PreOrdersAdapter() {
        super(null);
    }
}

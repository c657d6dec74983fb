/*
 * Supplies DiffUtil with two lists: the old one, read live from the cart adapter's current items,
 * and the new one given at construction. It hands item and content comparison to the adapter's own
 * diff callback. The diff must be computed before the adapter's items are replaced, or the old and
 * new lists would be the same.
 */
package ua.com.wl.presentation.views.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import viewholders.BaseViewHolder;

import ua.com.wl.presentation.screens.cart.CartAdapter;

public final class CartItemsDiffCallback extends DiffUtil.Callback {
    public final DiffItemAdapter<java.lang.Object, BaseViewHolder<? extends ViewDataBinding, java.lang.Object>> adapter;
    public final List<java.lang.Object> newItems;
    
    public CartItemsDiffCallback(@org.jetbrains.annotations.NotNull
    CartAdapter cartAdapter, @org.jetbrains.annotations.NotNull
    List newItems) {
        adapter = (DiffItemAdapter<java.lang.Object, BaseViewHolder<? extends ViewDataBinding, java.lang.Object>>) (DiffItemAdapter) cartAdapter;
        this.newItems = newItems;
    }
    
    @java.lang.Override
    public final int getNewListSize() {
        return newItems.size();
    }
    
    @java.lang.Override
    public final int getOldListSize() {
        // Read on each call, so the size reflects the adapter's list at the moment DiffUtil asks.
        return adapter.getItems().size();
    }
    
    @java.lang.Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DiffItemAdapter adapter = this.adapter;
        // DiffUtil calls this only for pairs that areItemsTheSame has already matched.
        return adapter.getDiffCallback$app().areContentsTheSame(adapter.getItems().get(oldItemPosition), newItems.get(newItemPosition));
    }
    
    @java.lang.Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DiffItemAdapter adapter = this.adapter;
        return adapter.getDiffCallback$app().areItemsTheSame(adapter.getItems().get(oldItemPosition), newItems.get(newItemPosition));
    }
}

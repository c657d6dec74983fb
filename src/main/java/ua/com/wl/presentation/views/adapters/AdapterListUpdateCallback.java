/*
 * Forwards the change events that a list diff dispatches to the notify methods of the wrapped
 * DiffItemAdapter. Only the changed rows are then rebound, rather than the whole list.
 */
package ua.com.wl.presentation.views.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListUpdateCallback;

import viewholders.BaseViewHolder;

public final class AdapterListUpdateCallback implements ListUpdateCallback {
    public final DiffItemAdapter<java.lang.Object, BaseViewHolder<? extends ViewDataBinding, java.lang.Object>> adapter;
    
    public AdapterListUpdateCallback(@org.jetbrains.annotations.NotNull
    DiffItemAdapter<java.lang.Object, BaseViewHolder<? extends ViewDataBinding, java.lang.Object>> adapter) {
        this.adapter = adapter;
    }
    
    @java.lang.Override
    public final void onInserted(int start, int count) {
        adapter.notifyItemRangeInserted(start, count);
    }
    
    @java.lang.Override
    public final void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }
    
    @java.lang.Override
    public final void onChanged(int position, int count, @org.jetbrains.annotations.Nullable
    java.lang.Object payload) {
        // The payload passes through unchanged, which lets the adapter do a partial bind when it
        // is non-null.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
    
    @java.lang.Override
    public final void onMoved(int position, int count) {
        // Both arguments are positions: the second is handed to notifyItemMoved as the destination
        // index.
        adapter.notifyItemMoved(position, count);
    }
}

package ua.com.wl.presentation.views.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListUpdateCallback;

import viewholder.BaseViewHolder;

/**
 * Forwards each list change to the adapter one to one, so the adapter's notifications follow the
 * diff result exactly.
 */
public final class AdapterListUpdateCallback implements ListUpdateCallback {
    public final DiffItemAdapter<java.lang.Object, BaseViewHolder<? extends ViewDataBinding, java.lang.Object>> adapter;
    
    public AdapterListUpdateCallback(@org.jetbrains.annotations.NotNull
    DiffItemAdapter<java.lang.Object, BaseViewHolder<? extends ViewDataBinding, java.lang.Object>> adapter) {
        this.adapter = adapter;
    }
    
    @java.lang.Override
    public final void a(int start, int count) {
        // Each range is forwarded with the same start and count; shifting either would animate the
        // wrong rows.
        adapter.j(start, count);
    }
    
    @java.lang.Override
    public final void b(int position, int count) {
        adapter.k(position, count);
    }
    
    @java.lang.Override
    public final void c(@org.jetbrains.annotations.Nullable
    java.lang.Object payload, int position, int count) {
        adapter.i(payload, position, count);
    }
    
    @java.lang.Override
    public final void d(int position, int count) {
        adapter.h(position, count);
    }
}

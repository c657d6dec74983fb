/*
 * Abstract binding base that holds a recycler view and its swipe-refresh layout, plus a chains
 * view model field that is not assigned here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.chains.ChainsFragmentVM;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public ChainsFragmentVM viewModel;

    public RecyclerRefreshBinding(Object obj, View view, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        // Two observable slots are reserved for subclasses to register into.
        super(obj, view, 2);
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    /** The chains screen reads the refresh layout under this name. */
    public SwipeRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }
}

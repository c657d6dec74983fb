/*
 * Base binding for the shops list screen. It keeps the filter button, the list and its refresh
 * layout as final fields, set once by the constructor. getShopsRecycler returns the same object as
 * recyclerView, so both names reach one view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;

/**
 * Binding for the shops list: the filter button, the list with pull-to-refresh and its view model.
 */
public abstract class ShopsFragmentBindingBase extends ViewDataBinding {
    public final FloatingActionButton filterButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Starts null; this class never assigns it.
     */
    public ShopsFragmentVM viewModel;

    public ShopsFragmentBindingBase(Object bindingComponent, View root, FloatingActionButton filterButton,
                                    RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Two observed local fields are registered for this layout.
        super(bindingComponent, root, 2);
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /** The list, as the shops screen names it. */
    public RecyclerView getShopsRecycler() {
        return recyclerView;
    }
}

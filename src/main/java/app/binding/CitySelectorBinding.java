/*
 * Abstract binding for a screen with a RecyclerView inside a SwipeRefreshLayout. It stores both
 * views as passed and keeps a CitySelectorFragmentVM in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM;

public abstract class CitySelectorBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public CitySelectorFragmentVM viewModel;

    public CitySelectorBinding(final Object bindingComponent, final View root, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        // Two observable local fields are reserved for a subclass to register into; this class
        // registers none itself.
        super(bindingComponent, root, 2);

        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

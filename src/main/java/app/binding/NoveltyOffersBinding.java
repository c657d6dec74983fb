/*
 * Abstract binding for a list screen that keeps an empty-state view, a RecyclerView and its
 * SwipeRefreshLayout, plus a NoveltyOffersFragmentVM in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;

public abstract class NoveltyOffersBinding extends ViewDataBinding {

    public final View emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public NoveltyOffersFragmentVM viewModel;

    public NoveltyOffersBinding(final Object bindingComponent, final View root, final View emptyView, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        // Two observable local fields are reserved for a subclass; this class registers none and
        // only stores the views.
        super(bindingComponent, root, 2);

        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

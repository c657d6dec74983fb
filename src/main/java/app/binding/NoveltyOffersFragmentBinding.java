/*
 * Keeps direct references to the novelties screen's views, which the concrete binding's
 * constructor passes in once. The view fields are final, so each view stays fixed for the life of
 * the binding. The view model field can be changed and holds null until something assigns it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;

/**
 * Base of the novelties screen's binding (fragment_novelty_offers): the offers list in a
 * pull-to-refresh, the space kept under it for the cart, and the screen's view model.
 */
public abstract class NoveltyOffersFragmentBinding extends ViewDataBinding {
    public final View cartSpaceView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * No code in this class assigns this field, so reading it before it is set gives null.
     */
    public NoveltyOffersFragmentVM viewModel;

    public NoveltyOffersFragmentBinding(Object bindingComponent, View root, View cartSpaceView,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Two observed slots: the offers' state and the view model.
        super(bindingComponent, root, 2);
        this.cartSpaceView = cartSpaceView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}

package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;

/**
 * Base of a rubric's offers binding (fragment_rubric_offers): the offers list in a
 * pull-to-refresh, and the screen's view model.
 */
public abstract class RubricOffersBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public RubricOffersFragmentVM viewModel;

    public RubricOffersBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        // Two observed slots: the offers' state and the view model.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

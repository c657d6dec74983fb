package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;

/**
 * Base binding for a rubric's offer list with pull-to-refresh; it holds the list views and view
 * model.
 */
public abstract class RubricOffersBinding extends ViewDataBinding {
	
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout refreshLayout;
	public RubricOffersFragmentVM viewModel;
	
	public RubricOffersBinding(Object localFieldObj, View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
		// Reserves two observable local field slots.
		super(localFieldObj, root, 2);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}
}

/*
 * Holds the pre-orders screen's list, its pull-to-refresh container and its included toolbar
 * binding, plus a view-model reference that starts null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;

public abstract class PreOrdersFragmentBinding extends ViewDataBinding {
    public final RecyclerView ordersList;
    public final SwipeRefreshLayout refreshLayout;
    public final LayoutStubLoginBinding2 toolbar;
    public PreOrdersFragmentVM viewModel;

    public PreOrdersFragmentBinding(Object obj, View view, LayoutStubLoginBinding2 animatedButtonBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Four observable local fields are tracked, and the three views are stored in the order
        // they are passed.
        super(obj, view, 4);
        this.toolbar = animatedButtonBinding;
        this.ordersList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}

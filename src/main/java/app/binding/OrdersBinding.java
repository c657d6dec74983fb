/*
 * Abstract data-binding base for a list screen: a recycler view in a pull-to-refresh layout plus a
 * nested login-stub binding, with a public OrdersFragmentVM field for the model.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;

public abstract class OrdersBinding extends ViewDataBinding {

    public OrdersBinding(final Object _bindingComponent, final View _root
        , final LayoutStubLoginBinding2 contentBinding, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, 4);
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public OrdersFragmentVM mViewModel;

    /**
     * LogInBinding extends this type and overrides its setValue, so a LogInBinding held here can
     * have its visibility driven through setValue.
     */
    public final LayoutStubLoginBinding2 contentBinding;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
}

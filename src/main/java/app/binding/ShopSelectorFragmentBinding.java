/*
 * Holds the shop selector's list and pull-to-refresh wrapper along with its
 * ShopSelectorFragmentVM; the views are fixed at construction, the view model is a plain field,
 * and two local observable slots are reserved.
 */
package app.binding;

import android.view.View;

import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM;

public abstract class ShopSelectorFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public ShopSelectorFragmentVM viewModel;

  public ShopSelectorFragmentBinding(final Object bindingComponent, View view,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, view, 2);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

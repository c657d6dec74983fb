/*
 * Holds the promotions screen's add button, list and pull-to-refresh wrapper with its
 * PromotionsFragmentVM, reserving two local observable slots; the view model is a plain field, so
 * assigning it triggers no rebind.
 */
package app.binding;

import android.view.View;

import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM;

public abstract class PromotionsFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public PromotionsFragmentVM viewModel;

  public PromotionsFragmentBinding(final Object bindingComponent, View view,
      com.google.android.material.floatingactionbutton.FloatingActionButton addButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, view, 2);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

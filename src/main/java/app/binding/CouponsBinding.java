/*
 * Abstract binding for a list screen that captures a RecyclerView and a SwipeRefreshLayout once
 * and keeps the screen's view model in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM;

public abstract class CouponsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public CouponsFragmentVM mViewModel;

  public CouponsBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // 2 lets the base class track two observable fields.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

/*
 * Abstract binding for the regular reward bottom sheet that captures a RecyclerView and a
 * NestedScrollView once. Its dialog view model is held in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM;

public abstract class ShopRewardRegularBottomSheetBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final NestedScrollView scrollView;
  public ShopRewardRegularBottomSheetDialogVM mViewModel;

  public ShopRewardRegularBottomSheetBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, NestedScrollView scrollView) {
    // The base class may track up to two observable fields.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }
}

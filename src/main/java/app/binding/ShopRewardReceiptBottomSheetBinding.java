/*
 * Abstract binding for the receipt reward bottom sheet that captures a RecyclerView and a
 * NestedScrollView once. Its dialog view model is kept in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM;

public abstract class ShopRewardReceiptBottomSheetBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final NestedScrollView scrollView;
  public ShopRewardReceiptBottomSheetDialogVM mViewModel;

  public ShopRewardReceiptBottomSheetBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, NestedScrollView scrollView) {
    // 2 lets the base class track two observable fields.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }
}

/*
 * Abstract binding for a coupon screen that captures nine views once, including a title, a compose
 * host, two image views, a progress wheel, a refresh layout and an action button. The view model
 * sits in a plain field. Accessors expose some views under other names, so which widget a name
 * means is fixed by the mapping below, not by the field name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class CouponFragmentBinding extends ViewDataBinding {
  public final MaterialTextView title;
  public final ComposeView composeView;
  public final AppCompatImageView iconImage;
  public final MaterialTextView subtitle;
  public final ProgressWheel progressWheel;
  public final MaterialTextView message;
  public final SwipeRefreshLayout refreshLayout;
  public final MaterialButton actionButton;
  public final AppCompatImageView closeIcon;
  public CouponFragmentVM mViewModel;

  public CouponFragmentBinding(Object _bindingComponent, View _root,
      MaterialTextView title, ComposeView composeView, AppCompatImageView iconImage,
      MaterialTextView subtitle, ProgressWheel progressWheel, MaterialTextView message,
      SwipeRefreshLayout refreshLayout, MaterialButton actionButton,
      AppCompatImageView closeIcon) {
    // 4 is the local field count passed to ViewDataBinding: how many observable fields this
    // binding can track.
    super(_bindingComponent, _root, 4);
    this.title = title;
    this.composeView = composeView;
    this.iconImage = iconImage;
    this.subtitle = subtitle;
    this.progressWheel = progressWheel;
    this.message = message;
    this.refreshLayout = refreshLayout;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
  }

  // The views and the view model under the names the implementation (CouponFragmentBinding2) reads them by.
  public MaterialTextView getTitleView() { return title; }
  /**
   * The date accessor returns subtitle and the usage accessor returns message, so changing either
   * field's layout role changes what these names deliver.
   */
  public MaterialTextView getDateView() { return subtitle; }
  public MaterialTextView getUsageView() { return message; }
  /**
   * The description is shown through the ComposeView, not through a text view.
   */
  public ComposeView getDescriptionView() { return composeView; }
  public CouponFragmentVM getViewModel() { return mViewModel; }
  /**
   * Only stores the model. It neither notifies listeners nor requests a rebind, so nothing on
   * screen changes as a direct result of this call.
   */
  public void setViewModel(CouponFragmentVM viewModel) { mViewModel = viewModel; }
}

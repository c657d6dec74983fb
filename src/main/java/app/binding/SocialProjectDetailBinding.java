/*
 * Abstract binding for a social project detail screen that captures eleven views once, from a
 * Lottie animation and a linear progress indicator to a refresh layout and a button. The view
 * model is a plain public field that can also be read and written through getViewModel and
 * setViewModel. getBonusesView returns the title view under a second name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;

public abstract class SocialProjectDetailBinding extends ViewDataBinding {
  public final LottieAnimationView animation;
  public final MaterialTextView title;
  public final ComposeView composeView;
  public final MaterialTextView subtitle;
  public final LinearProgressIndicator progressIndicator;
  public final NestedScrollView scrollView;
  public final SwipeRefreshLayout refreshLayout;
  public final MaterialTextView firstText;
  public final MaterialTextView secondText;
  public final AppCompatImageView icon;
  public final MaterialButton button;
  public SocialProjectDetailFragmentVM mViewModel;

  /**
   * Arguments are positional and four share the MaterialTextView type (title, subtitle, firstText,
   * secondText), so their order must match the layout's.
   */
  public SocialProjectDetailBinding(Object _bindingComponent, View _root,
      LottieAnimationView animation, MaterialTextView title, ComposeView composeView,
      MaterialTextView subtitle, LinearProgressIndicator progressIndicator,
      NestedScrollView scrollView, SwipeRefreshLayout refreshLayout, MaterialTextView firstText,
      MaterialTextView secondText, AppCompatImageView icon, MaterialButton button) {
    // 4 is the number of observable fields the base class can track.
    super(_bindingComponent, _root, 4);
    this.animation = animation;
    this.title = title;
    this.composeView = composeView;
    this.subtitle = subtitle;
    this.progressIndicator = progressIndicator;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.button = button;
  }

  /** The view model under the name the implementation reads and sets it by. */
  public SocialProjectDetailFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Plain assignment: no dirty flag, notification or rebind follows, so the views show the new
   * model only when something else starts a rebind.
   */
  public void setViewModel(SocialProjectDetailFragmentVM viewModel) {
    mViewModel = viewModel;
  }

  /** The collected-sum text ({@link #title}) under the name the implementation reads it by. */
  public MaterialTextView getBonusesView() {
    return title;
  }
}

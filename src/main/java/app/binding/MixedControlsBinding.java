/*
 * Abstract holder for a screen with an icon, a button, a ViewPager2 and a TabLayout. The
 * constructor captures them once, and the class binds no variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class MixedControlsBinding extends ViewDataBinding {

  /**
   * Assigned in the static block instead of inline, so it is not a compile-time constant and other
   * classes read it at run time rather than inlining 0.
   */
  public static final int initialTab;

  public final AppCompatImageView icon;
  public final MaterialButton button;
  public final ViewPager2 pager;
  public final TabLayout tabs;

  static {
    initialTab = 0;
  }

  public MixedControlsBinding(Object bindingComponent, View root, AppCompatImageView icon, MaterialButton button, ViewPager2 pager, TabLayout tabs) {
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.button = button;
    this.pager = pager;
    this.tabs = tabs;
  }
}

/*
 * Abstract holder that captures a TabLayout and a ViewPager2 once and watches no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 pager;

  public TabPagerBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, ViewPager2 pager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.pager = pager;
  }
}

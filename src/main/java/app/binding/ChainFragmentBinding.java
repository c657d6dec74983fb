/*
 * Holds the chain screen's views, which are two tab layouts and two pagers, a blur overlay, a
 * scroll view and a pull-to-refresh wrapper, along with the ChainFragmentVM they show. It only
 * stores references; subclasses pass the views in constructor order and supply the binding logic.
 */
package app.binding;

import android.view.View;

import ua.com.wl.presentation.screens.chain.ChainFragmentVM;

public abstract class ChainFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView titleView;

  public final eightbitlab.com.blurview.BlurView blurView;

  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * A distinct pager from viewPager, so an adapter or tab link set on one does not reach the
   * other.
   */
  public final androidx.viewpager2.widget.ViewPager2 secondaryViewPager;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public final com.google.android.material.tabs.TabLayout secondaryTabLayout;

  /**
   * Plain field with no notification, so assigning it alone schedules no rebind.
   */
  public ChainFragmentVM viewModel;

  public ChainFragmentBinding(final Object bindingComponent, View view,
      com.google.android.material.textview.MaterialTextView titleView,
      eightbitlab.com.blurview.BlurView blurView,
      androidx.viewpager2.widget.ViewPager2 viewPager,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager2.widget.ViewPager2 secondaryViewPager,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.appcompat.widget.AppCompatImageView iconView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      com.google.android.material.tabs.TabLayout secondaryTabLayout) {
    // Reserves three local observable slots for fields a subclass watches.
    super(bindingComponent, view, 3);
    this.titleView = titleView;
    this.blurView = blurView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.secondaryViewPager = secondaryViewPager;
    this.scrollView = scrollView;
    this.iconView = iconView;
    this.refreshLayout = refreshLayout;
    this.secondaryTabLayout = secondaryTabLayout;
  }
}

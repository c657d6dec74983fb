/*
 * References the shop screen's views, from the blurred header and logo to the banner and product
 * pagers and their tab rows, plus a view model that starts null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

import ua.com.wl.presentation.screens.shop.ShopFragmentVM;

public abstract class ShopFragmentBinding extends ViewDataBinding {
    public ShopFragmentVM viewModel;
    public final ViewPager2 bannerPager;
    public final BlurView blurView;
    public final TabLayout categoryTabs;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat headerLayout;
    public final AppCompatImageView logoImage;
    public final ViewPager2 productsPager;
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final TabLayout tabLayout;

    public ShopFragmentBinding(Object obj, View view, BlurView blurView2, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout2, ViewPager2 viewPager22, NestedScrollView nestedScrollView, AppCompatImageView appCompatImageView, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout3) {
        // Three observable local fields are tracked for change callbacks.
        super(obj, view, 3);
        this.blurView = blurView2;
        this.headerLayout = linearLayoutCompat;
        this.contentLayout = constraintLayout;
        // Arguments share types: the first ViewPager2 is bannerPager and the second is
        // productsPager, while the first TabLayout is tabLayout and the later one is categoryTabs.
        // Swapping any of them still compiles but binds the wrong views.
        this.bannerPager = viewPager2;
        this.tabLayout = tabLayout2;
        this.productsPager = viewPager22;
        this.scrollView = nestedScrollView;
        this.logoImage = appCompatImageView;
        this.refreshLayout = swipeRefreshLayout;
        this.categoryTabs = tabLayout3;
    }
}

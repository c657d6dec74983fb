/*
 * Abstract data-binding base that holds a tab layout and a ViewPager2 as final fields, with no
 * observable slots; nothing here links the two.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding {

    public TabsPagerBinding(final Object _bindingComponent, final View _root
        , final TabLayout tabLayout, final ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
}

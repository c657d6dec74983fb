/*
 * Abstract base for the ranks pager screen, holding the content frame and two ViewPager2 instances
 * plus a RanksFragmentVM slot. It reserves two observable local fields, which RanksPagerBinding
 * uses for the paging LiveData (id 0) and for the view model itself (id 1).
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;

public abstract class RanksPagerBaseBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public final ViewPager2 ranksPager;

    public final ViewPager2 secondPager;

    public RanksFragmentVM viewModel;

    public RanksPagerBaseBinding(Object key, View root, FrameLayout contentFrame, ViewPager2 ranksPager, ViewPager2 secondPager) {
        super(key, root, 2);
        this.contentFrame = contentFrame;
        this.ranksPager = ranksPager;
        this.secondPager = secondPager;
    }
}

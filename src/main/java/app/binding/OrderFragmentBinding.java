/*
 * Abstract binding for the order screen. It holds final references to its text views, content
 * layout, two RecyclerViews, rating view, scroll container and swipe-refresh layout, plus an
 * OrderFragmentVM slot. The 4 passed to super reserves four observable local fields that a
 * subclass can register against.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.order.OrderFragmentVM;
import ua.com.wl.presentation.views.custom.RatingView;

public abstract class OrderFragmentBinding extends ViewDataBinding {
    public final MaterialTextView titleText;

    public final MaterialTextView detailsText;

    public final MaterialTextView statusText;

    public final LinearLayoutCompat contentLayout;

    public final RecyclerView itemsList;

    public final RatingView ratingView;

    public final RecyclerView historyList;

    public final NestedScrollView scrollContainer;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialTextView totalText;

    /**
     * Not final and not set here; it stays null until a subclass or a caller assigns it.
     */
    public OrderFragmentVM viewModel;

    public OrderFragmentBinding(Object key, View root, MaterialTextView titleText, MaterialTextView detailsText, MaterialTextView statusText, LinearLayoutCompat contentLayout, RecyclerView itemsList, RatingView ratingView, RecyclerView historyList, NestedScrollView scrollContainer, SwipeRefreshLayout refreshLayout, MaterialTextView totalText) {
        // The argument order must match the order in which the subclass passes views; swapping two
        // views of the same type compiles but binds the wrong widget.
        super(key, root, 4);
        this.titleText = titleText;
        this.detailsText = detailsText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.ratingView = ratingView;
        this.historyList = historyList;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.totalText = totalText;
    }
}

/*
 * Abstract binding for a list screen with a floating action button over a RecyclerView inside a
 * SwipeRefreshLayout. It stores the three views as given and keeps an OverallPromotionsFragmentVM
 * in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM;

public abstract class OverallPromotionsBinding extends ViewDataBinding {

    public final FloatingActionButton floatingButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public OverallPromotionsFragmentVM viewModel;

    public OverallPromotionsBinding(final Object bindingComponent, final View root, final FloatingActionButton floatingButton, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        // Reserves two observable local fields for a subclass to register into; assigning
        // viewModel here schedules no rebind.
        super(bindingComponent, root, 2);

        this.floatingButton = floatingButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM;

/**
 * Abstract binding for a bottom sheet with a RecyclerView inside a NestedScrollView. It keeps both
 * views as passed and a ShopHappyHoursBottomSheetDialogVM in a plain field.
 */
public abstract class ShopHappyHoursBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public ShopHappyHoursBottomSheetDialogVM viewModel;

    public ShopHappyHoursBinding(final Object bindingComponent, final View root, final RecyclerView recyclerView, final NestedScrollView scrollView) {
        // Two observable local fields are reserved for a subclass; this class only stores the
        // views.
        super(bindingComponent, root, 2);

        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}

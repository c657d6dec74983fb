/*
 * On click, asks the ordering view model to set the persons count to one more than the quantity
 * captured when the listener was made. The count is sent as text through a PersonsCount event.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;

import ua.com.wl.presentation.screens.cart.ordering.OrderingField;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;

public final class QuantityIncrementListener implements View.OnClickListener {
    public final int quantity;
    public final OrderingFragmentVM viewModel;
    
    public QuantityIncrementListener(int quantity, @org.jetbrains.annotations.Nullable
    OrderingFragmentVM viewModel) {
        this.quantity = quantity;
        this.viewModel = viewModel;
    }
    
    @java.lang.Override
    public final void onClick(@org.jetbrains.annotations.Nullable
    View it) {
        int quantity = this.quantity;
        // The ceiling is 99: from 98 it sends "99", and from 99 it sends nothing.
        if (quantity < 99) {
            OrderingFragmentVM viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.sendUiEvent(new OrderingField.PersonsCount(String.valueOf(quantity + 1)));
            }
        }
    }
}

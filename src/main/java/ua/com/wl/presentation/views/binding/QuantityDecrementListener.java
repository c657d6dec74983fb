/*
 * On click, asks the ordering view model to set the persons count to one less than the quantity
 * captured when the listener was made. The count is sent as text through a PersonsCount event.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;

import ua.com.wl.presentation.screens.cart.ordering.OrderingField;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;

public final class QuantityDecrementListener implements View.OnClickListener {
    public final int quantity;
    public final OrderingFragmentVM viewModel;
    
    public QuantityDecrementListener(int quantity, @org.jetbrains.annotations.Nullable
    OrderingFragmentVM viewModel) {
        this.quantity = quantity;
        this.viewModel = viewModel;
    }
    
    @java.lang.Override
    public final void onClick(@org.jetbrains.annotations.Nullable
    View it) {
        int quantity = this.quantity;
        // The floor is 1: from 3 it sends "2", and from 1 it sends nothing.
        if (quantity > 1) {
            OrderingFragmentVM viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.sendUiEvent(new OrderingField.PersonsCount(String.valueOf(quantity - 1)));
            }
        }
    }
}

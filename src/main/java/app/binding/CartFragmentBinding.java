/*
 * Abstract binding for a cart screen. It holds the root layout, the cart list, the footer and a
 * view-model reference, which the concrete subclass reads when it binds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.cart.CartFragmentVM;

public abstract class CartFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView cartList;
    public final LinearLayoutCompat footerLayout;
    public CartFragmentVM viewModel;

    public CartFragmentBinding(Object data, View root, ConstraintLayout rootLayout, MaterialButton inviteButton, RecyclerView cartList,
      LinearLayoutCompat footerLayout) {
        // Reserves four observable local field slots for the subclass to watch. The button
        // argument is accepted but not kept in a field.
        super(data, root, 4);
        this.rootLayout = rootLayout;
        this.cartList = cartList;
        this.footerLayout = footerLayout;
    }

}

/*
 * Holds one CartMarker, created once when CartHolder's class initializes. The marker type has no
 * state of its own.
 */
package ua.com.wl.presentation.screens.cart;

public final class CartHolder {
    public static final ua.com.wl.presentation.screens.cart.CartHolder.CartMarker marker;

    static {
        ua.com.wl.presentation.screens.cart.CartHolder.CartMarker created = new ua.com.wl.presentation.screens.cart.CartHolder.CartMarker();
        marker = created;
    }

    public static final class CartMarker {
    }
}

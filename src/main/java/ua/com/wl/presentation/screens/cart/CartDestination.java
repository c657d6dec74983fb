/*
 * A destination type whose only variant, CartDefault, exposes a shared instance built in its
 * static initializer when the class first loads.
 */
package ua.com.wl.presentation.screens.cart;

public abstract class CartDestination {
    public static final class CartDefault extends ua.com.wl.presentation.screens.cart.CartDestination {
        public static final ua.com.wl.presentation.screens.cart.CartDestination.CartDefault instance;

        /**
         * The constructor is public, so other instances can be made. Those instances compare by
         * identity, not equal to the shared one.
         */
        public CartDefault() {
        }

        static {
            ua.com.wl.presentation.screens.cart.CartDestination.CartDefault created = new ua.com.wl.presentation.screens.cart.CartDestination.CartDefault();
            instance = created;
        }
    }
}

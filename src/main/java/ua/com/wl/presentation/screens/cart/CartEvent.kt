package ua.com.wl.presentation.screens.cart

/** What the cart's layout asks its screen to do. */
sealed class CartEvent {
    /** The empty cart's button: choose a shop and its offers. */
    object EmptyCartAction : CartEvent()
}

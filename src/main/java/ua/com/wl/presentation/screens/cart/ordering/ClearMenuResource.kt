package ua.com.wl.presentation.screens.cart.ordering

import io.uployal.pro.R

/**
 * Returns the menu resource that contains the "clear" action item.
 */
internal object ClearMenuResource : () -> Int? {
    /**
     * Always returns the same menu and never null, despite the nullable type.
     */
    override fun invoke(): Int? = R.menu.menu_clear
}

package ua.com.wl.presentation.screens.cart.ordering

import io.uployal.pro.R

/** Navigation icon of the toolbar. */
internal object NavBackIcon : () -> Int? {
    /**
     * Always returns the same drawable and never null, despite the nullable type.
     */
    override fun invoke(): Int? = R.drawable.ic_nav_back
}

/*
 * Collects the comment field's text flow with TextInputCollector, so each text becomes a
 * StreetName event; it returns at once if the binding or field is null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.core.extensions.widgets.textFlow

internal suspend fun OrderingFragment.attachListeners7() {
    binding?.commentEditText?.textFlow()?.collect(
        TextInputCollector(this)
    )
}

package ua.com.wl.presentation.screens.cart.ordering

import android.view.MenuItem
import io.uployal.pro.R.id as ViewIds

/** Handles the "clear" menu item. */
internal class ClearMenuItemListener(
    private val fragment: OrderingFragment
) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean {
        // Only menu_item_clear is consumed; any other item returns false and is left for other
        // handlers.
        return if (item.itemId == ViewIds.menu_item_clear) {
            // Reports with true; the cancel dialog action reports the same callback with false.
            fragment.onCancelPreOrderResult(true)
            true
        } else false
    }
}

// The screen's cancellation under the name this listener calls (true: ask first, false: cancel).
private fun OrderingFragment.onCancelPreOrderResult(ask: Boolean) = cancelPreOrder(ask)

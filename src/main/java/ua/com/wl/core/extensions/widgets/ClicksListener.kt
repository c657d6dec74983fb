package ua.com.wl.core.extensions.widgets

import android.view.View

/**
 * Listener that, for a single click, sets the clickable and focusable
 * flags of the view to false before invoking [clickListener]
 */
private suspend fun View.clicksListener(
    singleClick: Boolean, clickListener: suspend (View) -> Unit
) {
    // Disabling the view first stops a second tap from running the listener again while it
    // suspends.
    if (singleClick) {
        setClickableAndFocusable(false)
    }

    clickListener(this@clicksListener)
}

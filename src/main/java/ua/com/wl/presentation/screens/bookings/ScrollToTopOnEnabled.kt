/*
 * Scrolls the list to the top when enabled; otherwise, or with no binding, nothing happens.
 */
package ua.com.wl.presentation.screens.bookings

import ua.com.wl.core.extensions.widgets.scrollToTop

suspend fun BookingsFragment.scrollToTopOnEnabled(enabled: Boolean) {
    when {
        enabled -> binding?.bookingsList?.scrollToTop()
        else -> return
    }
}

/*
 * Applies the captured refreshing flag to the swipe-refresh layout each time it runs.
 */
package ua.com.wl.presentation.views.binding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshRunnable(
    val layout: SwipeRefreshLayout,
    val refreshing: Boolean
) : Runnable {
    override fun run() {
        layout.isRefreshing = refreshing
    }
}

/*
 * Static adapter that starts or stops the pull-to-refresh spinner from a bound flag; setting false
 * also ends a refresh the user started.
 */
package ua.com.wl.presentation.views.binding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh spinner as a binding sets it from its load state. */
object SwipeRefreshBindings {

    @JvmStatic
    fun setRefreshing(view: SwipeRefreshLayout, refreshing: Boolean) {
        view.isRefreshing = refreshing
    }
}

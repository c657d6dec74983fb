/*
 * Maps a PagingState onto the visibility of a swipe-refresh container and a progress bar, and on
 * the refresh state of a SwipeRefreshLayout. The two visibility adapters complement each other:
 * during an initial load only the progress bar shows, and while more pages load the list container
 * stays visible.
 */
package ua.com.wl.presentation.views.binding

import android.annotation.SuppressLint
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import paging.PagingState

@SuppressLint("WrongConstant")
object LoadingStateBindings {

    @JvmStatic
    @BindingAdapter("isSwipeRefreshVisible")
    fun setVisibilityByState(viewGroup: ViewGroup, state: PagingState?) {
        // A loaded but empty result hides the container. A non-initial load keeps the existing
        // rows on screen. A null state or any other state hides it.
        viewGroup.visibility = when (state) {
            is PagingState.LoadedState -> if (state.isEmpty) GONE else VISIBLE
            is PagingState.LoadingState -> if (!state.isInitial) VISIBLE else GONE
            else -> GONE
        }
    }

    @JvmStatic
    @BindingAdapter("isProgressVisible")
    fun setProgressVisibility(progressBar: ProgressBar, state: PagingState?) {
        // The bar shows only for the first load, when there is nothing yet to display.
        progressBar.visibility = if ((state as? PagingState.LoadingState)?.isInitial == true) {
            VISIBLE
        } else {
            GONE
        }
    }

    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    @BindingAdapter("enableScroll")
    fun setRefreshing(swipeRefreshLayout: SwipeRefreshLayout, state: PagingState?) {
        // Every state other than LoadingState, including null, queues a SwipeRefreshRunnable with
        // false. The runnable is posted to the layout's message queue, so it runs after the
        // current binding pass instead of inside it.
        if (state !is PagingState.LoadingState) {
            // Deferred update of the refresh layout
            @SuppressLint("RestrictedApi")
            swipeRefreshLayout.post(
                SwipeRefreshRunnable(swipeRefreshLayout, false)
            )
        }
    }
}

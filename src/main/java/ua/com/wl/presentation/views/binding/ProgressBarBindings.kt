/*
 * Static adapters that set a progress bar's visibility from a bound value.
 */
package ua.com.wl.presentation.views.binding

import android.widget.ProgressBar

/** The progress bars' visibility as the bindings compute it (View.VISIBLE / GONE). */
object ProgressBarBindings {

    @JvmStatic
    fun setVisibility(view: ProgressBar, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * The name is qualified so it calls the package's top-level function rather than this member
     * itself.
     */
    @JvmStatic
    fun setProgressVisibility(view: ProgressBar, visibility: Int) =
        ua.com.wl.presentation.views.binding.setProgressVisibility(view, visibility)
}

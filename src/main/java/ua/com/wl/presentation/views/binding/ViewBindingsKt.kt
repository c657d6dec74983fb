/*
 * Two small binding helpers. One opens a link on click through ClickActionListener's string
 * branch, using type 1. The other sets a progress bar's visibility directly.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import android.widget.ProgressBar

fun setOpenLinkOnClick(view: View, link: String?) {
    view.setOnClickListener(ClickActionListener(view, link, type = 1))
}

fun setProgressVisibility(view: ProgressBar, visibility: Int) {
    view.visibility = visibility
}

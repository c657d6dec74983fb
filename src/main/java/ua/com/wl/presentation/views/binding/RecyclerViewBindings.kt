/*
 * Turns off item animations for a RecyclerView, and offers the same call as a static method on an
 * object.
 */
package ua.com.wl.presentation.views.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun disableItemAnimation(recyclerView: RecyclerView) {
    val itemAnimator = recyclerView.itemAnimator
    // A SimpleItemAnimator keeps its add, remove and move animations and only loses change
    // animations; any other animator, or none, is replaced by null.
    if (itemAnimator is SimpleItemAnimator) (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
        false else recyclerView.itemAnimator = null
}

/** The name the bindings call it under. */
object RecyclerViewBindings {
    @JvmStatic
    fun disableItemAnimation(recyclerView: RecyclerView) =
        ua.com.wl.presentation.views.binding.disableItemAnimation(recyclerView)
}

/*
 * Slides a FloatingActionButton out of view while nested content scrolls one way and brings it
 * back when it scrolls the other way. CoordinatorLayout first calls onStartNestedScroll, which
 * decides whether this behavior follows the scroll. It then reports each scroll step to
 * onNestedScroll, which animates the button's translationY with a linear interpolator. The sign of
 * the consumed vertical distance picks the direction, and a step with no vertical consumption
 * leaves the button where it is.
 */
package ua.com.wl.presentation.views.helpers.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatingActionButtonScrollBehavior(context: Context, attributeSet: AttributeSet) :
    FloatingActionButton.Behavior(context, attributeSet) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // This is an equality test, so an axes value that also includes the horizontal flag is
        // declined and no later scroll callbacks act on the button.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )

        when {
            // A positive dyConsumed moves the button down by its height plus its bottom margin.
            // For example, a height of 56 px and a margin of 16 px give a translationY of 72.
            dyConsumed > 0 -> {
                // Despite its name, this holds the child's layout params, and the cast requires
                // the button to sit directly in a CoordinatorLayout.
                val coordinatorLayout =
                    child.layoutParams as CoordinatorLayout.LayoutParams
                val bottomMargin = coordinatorLayout.bottomMargin
                child.animate()
                    .translationY((child.height + bottomMargin).toFloat())
                    .setInterpolator(LinearInterpolator())
                    .start()
            }

            // A translationY of zero returns the button to its laid-out position.
            dyConsumed < 0 -> {
                child.animate()
                    .translationY(.0f)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
        }
    }
}

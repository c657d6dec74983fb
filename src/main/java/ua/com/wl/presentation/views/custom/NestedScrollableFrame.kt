/*
 * Wraps one scrollable child inside a ViewPager2 and decides, for each gesture, whether the pager
 * or the child gets a drag. On ACTION_DOWN it stops every ancestor from intercepting. On
 * ACTION_MOVE, once the movement passes the touch slop, it compares the two axes and whether the
 * child can scroll that way, then keeps the claim or hands it back. It acts only while a
 * ViewPager2 ancestor exists and the first child can scroll along the pager's axis. Its own return
 * value always comes from FrameLayout.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

public class NestedScrollableFrame(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child counts; with no children every canScroll check is false, so the frame
     * never steps in.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null



    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val orientation = parentViewPager?.orientation
        if (orientation != null && (canScroll(
                orientation,
                -1f
            ) || canScroll(orientation, 1f))
        ) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY

                    // Movement along the pager's axis counts at half, so it must reach twice the
                    // slop to pass.
                    val xDiff =
                        (if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) abs(dx) * 0.5f else abs(
                            dx
                        ))
                    val yDiff =
                        (if (orientation == ViewPager2.ORIENTATION_VERTICAL) abs(dy) * 0.5f else abs(
                            dy
                        ))

                    // Example with a horizontal pager, slop 8, dx 20 and dy 5: xDiff is 10 and
                    // yDiff 5, so the slop is passed. The first test is false, and canScroll(0,
                    // 20) asks canScrollHorizontally(-1), so the child keeps the gesture while it
                    // can still scroll back.
                    if (xDiff > touchSlop || yDiff > touchSlop) {
                        val isFlingHorizontally = (yDiff > xDiff)
                        // nested view needs it's own scrolling
                        if ((orientation == ViewPager2.ORIENTATION_HORIZONTAL) == isFlingHorizontally ||
                            !canScroll(orientation, if (orientation == ViewPager2.ORIENTATION_VERTICAL) dy else dx)
                        ) {
                            // allow parent interception
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // allow child intereption
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    /**
     * Computed again on each access by walking up the View parents until it reaches a ViewPager2
     * or a parent that is not a View.
     */
    private val parentViewPager: ViewPager2?
        private get() {
            var v: View? = null
            val parent: ViewParent? = parent
            if (parent is View) {
                v = parent
            }
            while (v != null && v !is ViewPager2) {
                val viewParent = v.parent
                v = if (viewParent is View) {
                    viewParent
                } else {
                    null
                }
            }
            return v as? ViewPager2?
        }

    /**
     * Check if the child can be scrolled in the given direction
     * @param orientation - The Orientation direction
     * @param delta - the direction of scroll along the orientation axis
     */
    fun canScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving in the positive direction scrolls the content back, hence the negated
        // sign; delta 0 passes 0.
        val direction = -Math.signum(delta).toInt()
        // 0 and 1 match ViewPager2's horizontal and vertical orientation values; any other value
        // throws.
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

}

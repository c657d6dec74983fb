/*
 * Stops a RecyclerView's scroll when a drag begins mostly across the list's single scroll
 * direction. As an item-touch listener it records where the pointer went down and how far it
 * moved, and it never intercepts the touch. As a scroll listener it checks that stored offset
 * against the layout manager's axes when the state changes from idle to dragging. These fields are
 * the only link between the two roles, so the same instance must be registered for both.
 */
package app.touch

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class SwipeScrollTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Last state passed to onScrollStateChanged; it starts at 0, RecyclerView's idle state.
     */
    var scrollState: Int = 0

    var initialX: Int = 0
    var initialY: Int = 0

    /**
     * Id of the pointer whose movement is measured; each later pointer-down replaces it.
     */
    var activePointerId: Int = -1

    var dx: Int = 0
    var dy: Int = 0

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before toInt rounds a positive coordinate to the nearest pixel, for
                // example 10.6 becomes 11.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }

            // A new finger takes over tracking and resets the start point, so the offset is
            // measured from where that finger touched.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                activePointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // Once dragging has begun, dx and dy are frozen at their last values, so the check
                // in onScrollStateChanged sees the offset measured just before the drag began.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()

                    dx = x - initialX
                    dy = y - initialY
                }
            }
        }

        // Always returns false, so touches still reach the list and its children and this listener
        // only observes them.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
        val oldScrollState = scrollState
        scrollState = state

        // Only the change from idle to dragging is checked, so a drag that begins while a fling or
        // settle is running is left alone.
        if (oldScrollState == RecyclerView.SCROLL_STATE_IDLE && state == RecyclerView.SCROLL_STATE_DRAGGING) {
            val m = rv.layoutManager

            if (m != null) {
                val vert = m.canScrollVertically()
                val horiz = m.canScrollHorizontally()

                // a drag that starts across the list's only scroll direction stops the scroll
                if (vert != horiz) {
                    // Example: in a vertical list, dx = 30 and dy = 10 make swipingHoriz true and
                    // the scroll stops. dx = 10 and dy = 30 leave it running, and equal magnitudes
                    // never stop it.
                    val swipingVert = horiz && abs(dy) > abs(dx)
                    val swipingHoriz = vert && abs(dx) > abs(dy)

                    if (swipingHoriz || swipingVert) rv.stopScroll()
                }
            }
        }
    }
}

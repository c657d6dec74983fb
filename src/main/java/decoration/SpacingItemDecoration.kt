/*
 * Gives every row the same side insets and varies only the top and bottom by position.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [outerSpacing] on both sides and above the first row,
 * [itemSpacing] above every other row, [bottomSpacing] below the last one (all in pixels).
 */
class SpacingItemDecoration(
    private val outerSpacing: Int,
    private val itemSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = outerSpacing
        outRect.right = outerSpacing
        outRect.top = if (position == 0) outerSpacing else itemSpacing
        // Uses state.itemCount, so whichever row is last at layout time gets bottomSpacing. A
        // single item gets outerSpacing above it and bottomSpacing below it.
        outRect.bottom = if (position == state.itemCount - 1) bottomSpacing else 0
    }
}

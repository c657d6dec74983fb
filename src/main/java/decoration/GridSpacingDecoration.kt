/*
 * Column and row come from the position divided by spanCount, which matches the layout when each
 * item takes one span.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns, in the form of [SpacingItemDecoration]: [outerSpacing] on the
 * outer sides and above the first row, [itemSpacing] between columns and above every other row,
 * [bottomSpacing] below the last row (all in pixels).
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val outerSpacing: Int,
    private val itemSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, so its offsets are left untouched.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val row = position / spanCount
        // With 5 items in 2 columns, lastRow is 2, so only position 4 gets bottomSpacing; position
        // 3, in row 1, gets none even though nothing sits below it.
        val lastRow = (state.itemCount - 1) / spanCount
        // Each inner side gets half of itemSpacing, so neighbouring cells add up to itemSpacing.
        // An odd value loses a pixel: 5 gives 2 plus 2.
        outRect.left = if (column == 0) outerSpacing else itemSpacing / 2
        outRect.right = if (column == spanCount - 1) outerSpacing else itemSpacing / 2
        outRect.top = if (row == 0) outerSpacing else itemSpacing
        outRect.bottom = if (row == lastRow) bottomSpacing else 0
    }
}

/*
 * Gives each RecyclerView item an equal left and right inset taken from a dimension resource; top
 * and bottom are left untouched.
 */
package ua.com.wl.presentation.screens.ranks

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R

internal class HorizontalMarginDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Read once per decoration; toInt truncates, so 12.6px becomes 12.
     */
    private val horizontalMargin = context.resources
        .getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with (outRect) {
            left = horizontalMargin
            right = horizontalMargin
        }
    }

}

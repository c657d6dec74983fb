/*
 * ViewPager2 calls transformPage for every page on each scroll frame, with position 0 for the
 * centred page and ±1 for its direct neighbours.
 */
package pager

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import io.uployal.pro.R
import kotlin.math.abs

/**
 * Shows the neighbouring pages at the sides of the current one: each page is shifted toward the centre by the
 * current item's horizontal margin and shrunk with its distance from the centre (a neighbour at 80 %).
 */
class PagerTransformer(context: Context) : ViewPager2.PageTransformer {

    /**
     * getDimension returns pixels, so a 16 px margin gives a 32 px shift.
     */
    private val shift = context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin) * 2

    override fun transformPage(page: View, position: Float) {
        page.translationX = -shift * position
        // At position 1 or beyond the scale is 0.8, and at 0.5 it is 0.9; the translation is not
        // capped, so a neighbour at 1 moves by -32 px with that shift.
        val scale = 1f - 0.2f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}

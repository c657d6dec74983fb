/*
 * One callback syncs one direction, so two instances with source and target swapped keep two
 * pagers on one page.
 */
package pager

import androidx.viewpager2.widget.ViewPager2

/**
 * Makes [target] follow the page [source] settles on; registered on [source] when built. The ranks screen links its
 * title pager and its body pager both ways, so a page that is already current is not set again (no echo).
 * [smoothScroll]: whether [target] animates to the page or jumps to it.
 */
class PagerSynchronizer(
    private val smoothScroll: Boolean,
    source: ViewPager2?,
    private val target: ViewPager2?,
) : ViewPager2.OnPageChangeCallback() {

    init {
        source?.registerOnPageChangeCallback(this)
    }

    override fun onPageSelected(position: Int) {
        val pager = target ?: return
        // Example: the source settles on 2, the target moves and reports 2 back, the source is
        // already on 2, and the loop ends there.
        if (pager.currentItem != position) {
            pager.setCurrentItem(position, smoothScroll)
        }
    }
}

/*
 * Enables the fragment's refresh layout only while the app bar sits fully expanded, at offset
 * zero.
 */
package ua.com.wl.presentation.screens.history.transactions

import com.google.android.material.appbar.AppBarLayout
import app.binding.TransactionsHistoryFragmentBinding

/**
 * Swipe refresh enable/disable listener
 */
class SwipeRefreshOffsetListener(private val fragment: TransactionsHistoryFragment) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        // Offsets like -40 while collapsing disable refreshing, and a null binding does nothing.
        val verticalOffset: Int = i
        (fragment.binding as TransactionsHistoryFragmentBinding?)?.refreshLayout?.isEnabled =
            verticalOffset == 0
    }
}

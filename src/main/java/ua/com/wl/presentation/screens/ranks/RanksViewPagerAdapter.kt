package ua.com.wl.presentation.screens.ranks

import android.view.View
import rank.RankResponse

class RanksViewPagerAdapter : ViewPageListAdapter<RankResponse, RanksViewPagerAdapter.RankItemViewHolder>() {

    var onRankSelected: ((Int) -> Unit)? = null

    inner class RankItemViewHolder(view: View) : SafeViewHolder<RankResponse>(view) {

        override fun onSafeBind(item: RankResponse) {
            // The position is looked up at click time from the current items, so it follows list
            // changes; a missing item gives -1.
            itemView.onClick { _: View ->
                onRankSelected?.invoke(items.indexOf(item))
            }
        }
    }
}

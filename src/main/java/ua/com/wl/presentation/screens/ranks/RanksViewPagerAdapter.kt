/*
 * Inflates item_container_rank for each RankResponse and reports a tap on a row through
 * onRankSelected, as that item's position in items.
 */
package ua.com.wl.presentation.screens.ranks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import rank.RankResponse
import ua.com.wl.core.extensions.widgets.onThrottledClick
import ua.com.wl.presentation.views.adapters.DataListAdapter
import extensions.inflate
import viewholders.BindingViewHolder

internal class RanksViewPagerAdapter : DataListAdapter<RankResponse, RanksViewPagerAdapter.RankItemViewHolder>() {

    inner class RankItemViewHolder(view: View) : BindingViewHolder<app.binding.RankProgressBinding, RankResponse>(view) {

        override fun onSafeBind(item: RankResponse) {
            // Taps are throttled to one per 1000 ms, within holderScope.
            rootView.onThrottledClick(1000L, false, holderScope) {
                // indexOf returns the first equal item's position, so duplicates report the first
                // one, and -1 if the item has left the list.
                onRankSelected?.invoke(items.indexOf(item))
            }
        }

    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankItemViewHolder(parent.inflate(R.layout.item_container_rank))
    }

    /**
     * Null by default, so taps do nothing until the host sets it.
     */
    internal var onRankSelected: ((Int) -> Unit)? = null

}

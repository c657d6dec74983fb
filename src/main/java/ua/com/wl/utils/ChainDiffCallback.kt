/*
 * Tells a RecyclerView diff which Chain rows are the same item, matched by id, and whether a
 * matched row's content changed.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import app.shop.model.Chain

object ChainDiffCallback : DiffUtil.ItemCallback<Chain>() {

    override fun areContentsTheSame(oldItem: Chain, newItem: Chain): Boolean {
        // sortIndex is compared in addition to equals, so a row whose sortIndex moved counts as
        // changed even when equals alone would call the two chains equal.
        return oldItem == newItem && oldItem.sortIndex == newItem.sortIndex
    }

    override fun areItemsTheSame(oldItem: Chain, newItem: Chain): Boolean {
        return oldItem.id == newItem.id
    }

    /** The chains list reads the callback as `instance`. */
    val instance: ChainDiffCallback get() = this
}

/*
 * Lets a RecyclerView diff match CharityItem rows by id and redraw a matched row only when the two
 * items are no longer equal.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import charity.CharityItem

object CharityItemDiffCallback : DiffUtil.ItemCallback<CharityItem>() {

    override fun areContentsTheSame(oldItem: CharityItem, newItem: CharityItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CharityItem, newItem: CharityItem): Boolean {
        return oldItem.id == newItem.id
    }
}

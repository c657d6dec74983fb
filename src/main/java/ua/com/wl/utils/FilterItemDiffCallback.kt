/*
 * Matches CityFilterWrapper rows in a RecyclerView diff by id and redraws a matched row whenever
 * the two wrappers are not equal. The object can also be read through its instance property, which
 * returns the object itself.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.presentation.screens.establishments.filter.CityFilterWrapper

object FilterItemDiffCallback : DiffUtil.ItemCallback<CityFilterWrapper>() {

    override fun areContentsTheSame(oldItem: CityFilterWrapper, newItem: CityFilterWrapper): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CityFilterWrapper, newItem: CityFilterWrapper): Boolean {
        return oldItem.id == newItem.id
    }

    /** The adapters read the callback as `instance`. */
    val instance: FilterItemDiffCallback get() = this
}

/*
 * Lets a RecyclerView diff match City rows by id and decide, from a narrower comparison, whether a
 * matched row needs redrawing.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.shop.City

object CityDiffCallback : DiffUtil.ItemCallback<City>() {

    /**
     * Only id and name are compared, so a change in any other City field leaves the row as it is.
     */
    override fun areContentsTheSame(oldItem: City, newItem: City): Boolean =
        oldItem.id == newItem.id && oldItem.name == newItem.name


    override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
        return oldItem.id == newItem.id
    }


    /** The adapters read the callback as `instance`. */
    val instance: CityDiffCallback get() = this
}

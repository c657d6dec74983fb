/*
 * Holds items for a RecyclerView, binds each one to its holder by position and unbinds it on
 * recycle; the list is either replaced wholesale or appended with a range insert.
 */
package ua.com.wl.presentation.views.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import holders.BaseHappyHoursViewHolder

abstract class DataListAdapter<T, VH : BaseHappyHoursViewHolder<out ViewDataBinding, T>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<T>()

    /**
     * The cast is unchecked, so subclasses must return holders of type VH from onCreateViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as VH).onBind(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as VH).onUnbind()
    }

    override fun getItemCount(): Int = items.size

    open fun updateItems(data: List<T>, append: Boolean = false) {
        if (append) {
            appendItems(data)
        } else {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun appendItems(newItems: List<T>) {
        // This is captured before adding, so with 5 existing items and 3 new ones, positions 5 to
        // 7 are reported as inserted.
        val from = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(from, newItems.size)
    }
}

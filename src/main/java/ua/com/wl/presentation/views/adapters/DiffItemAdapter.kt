/*
 * Extends the list adapter with a stored item diff callback and a differ built from this adapter
 * cast to an Any-typed form, and blocks the inherited updateItems.
 */
package ua.com.wl.presentation.views.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import viewholders.BaseViewHolder
import kotlin.NotImplementedError
import androidx.recyclerview.widget.DiffUtil.ItemCallback as DhItemDiffCallback

abstract class DiffItemAdapter<T, VH : BaseViewHolder<out ViewDataBinding, T>>(
        diffItemCallback: DhItemDiffCallback<T>) :
        DataListAdapter<T, VH>() {

    internal val diffCallback: DiffUtil.ItemCallback<T> = diffItemCallback
    @Suppress("UNCHECKED_CAST")
    internal val differ = AdapterListUpdateCallback(this as DiffItemAdapter<Any, BaseViewHolder<out ViewDataBinding, Any>>)

    /**
     * It always throws, whatever append is, so items cannot be refilled through this path; the
     * default value for append comes from the parent declaration.
     */
    override fun updateItems(data: List<T>, append: Boolean) {
        throw NotImplementedError(
                "This function is not implemented here" +
                        "because append parameter is redundant." +
                        " Use submitData(data: List<T>) instead.")
    }
}

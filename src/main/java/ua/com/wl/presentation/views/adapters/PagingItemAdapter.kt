/*
 * Binds paged items to holders and unbinds them on recycle; diffs are computed on the Default
 * dispatcher and list updates are posted on Main.
 */
package ua.com.wl.presentation.views.adapters

import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import viewholders.BaseViewHolder
import kotlinx.coroutines.Dispatchers

abstract class PagingItemAdapter<T : Any, VH : BaseViewHolder<out ViewDataBinding, T>>(
        diffCallback: DiffUtil.ItemCallback<T>) :
        PagingDataAdapter<T, VH>(diffCallback, Dispatchers.Main, Dispatchers.Default) {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem can return null at placeholder positions when placeholders are enabled.
        val item = getItem(position)
        (holder).onBind(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        holder.onUnbind()
    }
}

/*
 * Makes a ListAdapter drop every old row and insert every new one on each submit, with no moves or
 * in-place updates.
 */
package ua.com.wl.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares nothing: every item counts as a new one, so a submitted list is always redrawn whole.
 */
class EmptyDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = false

    /**
     * The lint check on equality is silenced, since no equality is used.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false
}

/*
 * Matches Promotion rows in a RecyclerView diff by promotionId rather than id, and treats a
 * matched row as changed whenever the two promotions are not equal.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import app.promotion.Promotion

object PromotionDiffCallback : DiffUtil.ItemCallback<Promotion>() {

    override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
        return oldItem.promotionId == newItem.promotionId
    }
}

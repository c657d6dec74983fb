/*
 * Tells DiffUtil how promotion cards on the order screen match and when they need rebinding.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import promotion.OrderPromotion

/** The order screen's promotions: one promotion by its id, its card unchanged while the promotion is equal. */
object OrderPromotionDiff : DiffUtil.ItemCallback<OrderPromotion>() {

    /**
     * A card with the same id is moved or updated in place, not removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: OrderPromotion, newItem: OrderPromotion): Boolean = oldItem.id == newItem.id

    /**
     * Any unequal field, as OrderPromotion defines equality, makes DiffUtil rebind the card.
     */
    override fun areContentsTheSame(oldItem: OrderPromotion, newItem: OrderPromotion): Boolean = oldItem == newItem
}

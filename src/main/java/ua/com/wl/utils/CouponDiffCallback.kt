/*
 * Matches CouponResponse rows in a RecyclerView diff by id and redraws a matched row whenever the
 * two responses are not equal.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import coupon.CouponResponse

object CouponDiffCallback : DiffUtil.ItemCallback<CouponResponse>() {

    override fun areContentsTheSame(oldItem: CouponResponse, newItem: CouponResponse): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CouponResponse, newItem: CouponResponse): Boolean {
        return oldItem.id == newItem.id
    }
}

/*
 * Matches ConsumerReferralsResponse rows in a RecyclerView diff by id, and treats a matched row as
 * changed whenever the two responses are not equal under equals.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import consumer.ConsumerReferralsResponse

object ConsumerReferralsDiffCallback : DiffUtil.ItemCallback<ConsumerReferralsResponse>() {

    override fun areContentsTheSame(oldItem: ConsumerReferralsResponse, newItem: ConsumerReferralsResponse): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ConsumerReferralsResponse, newItem: ConsumerReferralsResponse): Boolean {
        return oldItem.id == newItem.id
    }
}

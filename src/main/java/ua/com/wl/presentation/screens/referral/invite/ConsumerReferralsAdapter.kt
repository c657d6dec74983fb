package ua.com.wl.presentation.screens.referral.invite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemConsumerReferralsBinding
import io.uployal.pro.R
import consumer.ConsumerReferralsResponse
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.ItemDiffCallback
import extensions.inflate
import viewholders.BindingViewHolder

/**
 * Items are paged and diffed by ItemDiffCallback, so rows update without reloading the whole list.
 */
internal class ConsumerReferralsAdapter :
    PagingItemAdapter<ConsumerReferralsResponse, ConsumerReferralsAdapter.ConsumerReferralViewHolder>(ItemDiffCallback) {

    /**
     * Adds no bind logic of its own, so each referral row is filled entirely by its binding
     * layout.
     */
    inner class ConsumerReferralViewHolder(view: View) : BindingViewHolder<ItemConsumerReferralsBinding, ConsumerReferralsResponse>(view)

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return ConsumerReferralViewHolder(parent.inflate(R.layout.item_consumer_referrals))
    }

}

/*
 * Lists a consumer's referrals in a paged RecyclerView. The referrals diff callback passed to
 * PagingItemAdapter works out which rows changed between list updates. The holder has no binding
 * code here, so it relies entirely on BindingViewHolder, and onCreateViewHolder only inflates the
 * referrals item layout.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProjectBonusesBinding as ItemConsumerReferralsBinding
import io.uployal.pro.R
import consumer.ConsumerReferralsResponse
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.ConsumerReferralsDiffCallback as ItemDiffCallback
import extensions.inflate
import viewholders.BindingViewHolder

internal class ConsumerReferralsAdapter :
    PagingItemAdapter<ConsumerReferralsResponse, ConsumerReferralsAdapter.ConsumerReferralViewHolder>(ItemDiffCallback) {

    inner class ConsumerReferralViewHolder(view: View) : BindingViewHolder<ItemConsumerReferralsBinding, ConsumerReferralsResponse>(view)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ConsumerReferralViewHolder {
        return ConsumerReferralViewHolder(parent.inflate(R.layout.item_consumer_referrals))
    }

}

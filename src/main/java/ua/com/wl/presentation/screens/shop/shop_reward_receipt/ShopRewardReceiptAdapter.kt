/*
 * Lists a shop's receipt rewards, one text row per reward stating the minimum and maximum
 * cashback. Items arrive through updateItems from DataListAdapter, and each row is filled by
 * onBindData.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_receipt

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import extensions.inflate
import io.uployal.pro.R
import javax.inject.Inject
import shop.ReceiptReward
import ua.com.wl.presentation.views.adapters.DataListAdapter
import holders.BaseHappyHoursViewHolder

class ShopRewardReceiptAdapter @Inject constructor() : DataListAdapter<ReceiptReward, ShopRewardReceiptAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row layout is inflated into the parent without a separate binding step here.
        return ViewHolder(parent.inflate(R.layout.item_shop_reward_receipt))
    }

    inner class ViewHolder(view: View) : BaseHappyHoursViewHolder<TextItemBinding, ReceiptReward>(view) {

        override fun onBindData(item: ReceiptReward) {
            binding as TextItemBinding
            val ctx = itemView.context

            // Each amount is rounded to two decimals using the default locale, e.g. 5 becomes
            // "5.00", then wrapped in the currency string.
            val cashbackMinFormatted = ctx.getString(R.string.currency, "%.2f".format(item.cashbackMin.toFloat()))
            val cashbackMaxFormatted = ctx.getString(R.string.currency, "%.2f".format(item.cashbackMax.toFloat()))
            // Both formatted amounts fill the conditions template in order, minimum first.
            binding.textView.text = ctx.getString(R.string.ESTABLISHMENT_CASHBACK_CONDITIONS, cashbackMinFormatted, cashbackMaxFormatted)
        }
    }
}

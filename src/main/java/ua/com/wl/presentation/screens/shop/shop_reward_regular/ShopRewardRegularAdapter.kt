/*
 * Supplies list rows for delivery price entries: each row is inflated from the shop reward item
 * layout and wrapped in a holder whose binding logic comes from BaseHappyHoursViewHolder, while
 * items arrive through DataListAdapter.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import app.binding.BoundObjectBinding
import shop.DeliveryPriceInfo
import extensions.inflate
import holders.BaseHappyHoursViewHolder
import ua.com.wl.presentation.views.adapters.DataListAdapter

class ShopRewardRegularAdapter :
    DataListAdapter<DeliveryPriceInfo, ShopRewardRegularAdapter.ShopRewardViewHolder>() {

    /**
     * The view type is ignored, so every position uses the same row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShopRewardViewHolder(parent.inflate(R.layout.item_shop_reward))

    inner class ShopRewardViewHolder(v: View) :
        BaseHappyHoursViewHolder<BoundObjectBinding, DeliveryPriceInfo>(v)

}

/*
 * Binds paged Chain items into item_chain cards: each holder loads the chain's thumbnail, forwards
 * taps on the card and its info button to the adapter's listeners, and clears its stored image
 * request when recycled.
 */
package ua.com.wl.presentation.screens.chains

import android.view.View
import android.view.ViewGroup
import app.binding.CardItemBinding2 as CardItemBinding
import com.bumptech.glide.request.Request as d
import extensions.inflate
import viewholders.BaseViewHolder
import io.uployal.pro.R
import app.shop.model.Chain
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.ChainDiffCallback as GhItemDiffCallback
import ua.com.wl.utils.ImageLoader
import ua.com.wl.utils.ScaleType

class ChainsAdapter : PagingItemAdapter<Chain, ChainsAdapter.ChainItemViewHolder>(GhItemDiffCallback.instance) {

    /**
     * Both listeners are read at tap time, not at bind time, so setting or replacing them after
     * items are bound still takes effect; while null, taps do nothing.
     */
    var onItemClickListener: ((Chain) -> Unit)? = null
    var onInfoClickListener: ((Chain) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChainItemViewHolder(
        parent.inflate(R.layout.item_chain)
    )

    inner class ChainItemViewHolder(view: View) :
        BaseViewHolder<CardItemBinding, Chain>(view) {

        // Kept from the last bind so recycle can clear it.
        var thumbRequest: d? = null

        override fun onSafeBind(item: Chain) = with(binding) {
            thumbRequest = ImageLoader.loadImage(
                view = thumbImageView,
                imageUrl = item.thumbImageUrl,
                scaleType = ScaleType.CENTER_CROP
            )

            rootView.clicks(3 * 1000L, true, lifecycleScope) {
                onItemClickListener?.invoke(item)
            }
            infoButton.clicks(1 * 1000L, false, lifecycleScope) {
                onInfoClickListener?.invoke(item)
            }
            // Makes the expression body return Unit instead of the last clicks call's result.
            Unit
        }

        // Clears the pending image load before the base recycling, so a late load does not land in
        // a reused view.
        override fun recycle() {
            thumbRequest?.run {
                clear()
            }
            super.recycle()
        }
    }
}

/*
 * Shows paged Promotion items in a RecyclerView, with diffing done by PromotionDiffCallback. Each
 * row inflates item_promotion and loads the promotion image into the binding's icon view. The
 * holder keeps the returned image request so recycling can clear it before the row is reused. Row
 * clicks are forwarded to onItemClickListener.
 */
package ua.com.wl.presentation.screens.promotions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingDetailsBinding
import com.bumptech.glide.request.Request as d
import extensions.inflate
import io.uployal.pro.R
import app.promotion.Promotion
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.PromotionDiffCallback
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage
import viewholder.BaseViewHolder

class PromotionsAdapter :
    PagingItemAdapter<Promotion, PromotionsAdapter.PromotionItemViewHolder>(PromotionDiffCallback) {

    /**
     * The listener is read when a click happens, not at bind time, so assigning it after rows are
     * bound still works. While it is null, clicks do nothing.
     */
    var onItemClickListener: ((Promotion) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromotionItemViewHolder {
        return PromotionItemViewHolder(parent.inflate(R.layout.item_promotion))
    }

    inner class PromotionItemViewHolder(view: View) :
        BaseViewHolder(view) {

        /**
         * This is the request for the currently bound item. It is replaced on each bind and
         * cleared in onViewRecycled.
         */
        var thumbImageRequest: d? = null

        override fun onSafeBind(item: Any) {
            // Any item that is not a Promotion throws ClassCastException here.
            item as Promotion
            val binding = binding as RatingDetailsBinding
            thumbImageRequest = binding.thumbImageView.loadImage(item.imageSource, ScaleType.CENTER_CROP)
            // The first argument evaluates to 1000L.
            itemView.clicks(1 * 1000L, false, lifecycleScope) { onItemClickListener?.invoke(item) }
        }

        override fun onViewRecycled() {
            // This is cleared before the base recycling so a load for the old item cannot finish
            // into the reused view.
            thumbImageRequest?.clear()
            super.onViewRecycled()
        }
    }
}

// The row's image view is the base's iconView (thumb_image_view).
private val RatingDetailsBinding.thumbImageView get() = iconView

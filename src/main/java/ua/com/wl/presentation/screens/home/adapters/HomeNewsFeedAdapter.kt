/*
 * Shows paged promotions as thumbnail cards in the home news feed and reports a tapped card
 * through onItemClick. Each holder keeps the image request it starts on bind so that recycle can
 * clear it before the view is reused. Clearing it stops a late load from landing on a card that
 * now shows another item.
 */
package ua.com.wl.presentation.screens.home.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request as d
import app.binding.CardImageBaseBinding
import extensions.inflate
import holders.BaseViewHolder
import io.uployal.pro.R
import app.promotion.Promotion
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.ImageLoader
import ua.com.wl.utils.PromotionDiffCallback as MfItemDiffCallback
import ua.com.wl.utils.ScaleType

internal class HomeNewsFeedAdapter :
    PagingItemAdapter<Promotion, HomeNewsFeedAdapter.NewsItemViewHolder>(MfItemDiffCallback) {
    /**
     * Stays null until a screen sets it; until then, taps do nothing.
     */
    var onItemClick: ((Promotion) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsItemViewHolder(parent.inflate(R.layout.item_news_feed_home))

    inner class NewsItemViewHolder(view: View) : BaseViewHolder<Promotion>(view) {
        private var thumbRequest: d? = null

        override fun onSafeBind(item: Promotion) {
            with((binding as CardImageBaseBinding)) {
                thumbRequest =
                    ImageLoader.loadImage(thumbImage, item.thumbImage, scaleType = ScaleType.CENTER_CROP)
                itemView.clicks(scope = scope) { onItemClick?.invoke(item) }
            }
        }

        // Clears the pending load first, then lets the base class finish recycling.
        override fun recycle() {
            thumbRequest?.clear()
            super.recycle()
        }
    }
}

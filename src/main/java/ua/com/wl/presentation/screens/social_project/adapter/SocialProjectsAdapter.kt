/*
 * Shows paged CharityItem entries, each with a center-cropped thumbnail and a click that goes to
 * onItemClickListener. Each view holder keeps the image request it started. When the holder is
 * recycled it clears that request, so a load still in progress cannot land on a row that now shows
 * another item.
 */
package ua.com.wl.presentation.screens.social_project.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.WheelCardBinding
import com.bumptech.glide.request.Request
import viewholder.BaseViewHolder
import io.uployal.pro.R
import extensions.inflate
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.ImageLoader
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.CharityItemDiffCallback as VfItemDiffCallback
import charity.CharityItem

class SocialProjectsAdapter : PagingItemAdapter<CharityItem, SocialProjectsAdapter.SocialProjectItemViewHolder>(VfItemDiffCallback) {

    var onItemClickListener: ((CharityItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialProjectItemViewHolder {
        return SocialProjectItemViewHolder(parent.inflate(R.layout.item_social_project))
    }

    inner class SocialProjectItemViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * This holds only the latest request from onSafeBind, which is the one cleared on recycle.
         */
        var imageRequest: Request? = null

        override fun onSafeBind(item: Any) {
            item as CharityItem
            (binding as WheelCardBinding).thumbImageView.also { imageView ->
                imageRequest = ImageLoader.loadImage(imageView, item.thumbPhotoUrl, scaleType = ScaleType.CENTER_CROP)
            }
            // The whole card is clickable, using 1000 ms and false. The listener is read when the
            // click happens.
            rootView.clicks(1000L, false, lifecycleScope) { onItemClickListener?.invoke(item) }
        }

        override fun onViewRecycled() {
            // The request is cleared before the base recycle logic runs.
            imageRequest?.clear()
            super.onViewRecycled()
        }
    }
}

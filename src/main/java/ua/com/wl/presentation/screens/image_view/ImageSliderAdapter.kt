/*
 * Supplies the pages of an image slider from a list of strings. Every page gets a full-width image
 * view whose height and gravity depend on the centered flag, and a tap on any page is forwarded to
 * onImageClick.
 */
package ua.com.wl.presentation.screens.image_view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextImageBinding
import extensions.inflate
import holders.BaseViewHolder as BaseHappyHoursViewHolder
import io.uployal.pro.R
import ua.com.wl.presentation.views.adapters.DataListAdapter

class ImageSliderAdapter(private val centered: Boolean) :
    DataListAdapter<String, ImageSliderAdapter.ImageViewHolder>() {
    var onImageClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(parent.inflate(R.layout.item_image))

    inner class ImageViewHolder(view: View) : BaseHappyHoursViewHolder<String>(view) {
        override fun onSafeBind(item: String) {
            with((binding as TextImageBinding)) {
                // When centered is set, the view wraps its content height and sits in the middle
                // of the frame; otherwise it fills the frame and is pinned to the top.
                iconView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (centered) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = if (centered) Gravity.CENTER else Gravity.TOP
                }
                itemView.setOnClickListener { onImageClick?.invoke() }
            }
        }
    }
}

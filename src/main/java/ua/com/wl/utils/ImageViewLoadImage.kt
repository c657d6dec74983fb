package ua.com.wl.utils

import android.widget.ImageView
import com.bumptech.glide.request.Request

/** The list rows' image load: [ImageLoader.loadImage] into this view, with its placeholders. */
fun ImageView.loadImage(url: String?, scaleType: ScaleType? = null): Request? =
    ImageLoader.loadImage(this, url, scaleType = scaleType)

/*
 * Loads a remote image into an ImageView through Glide. Each call reads the host from
 * configurations.properties in assets and turns a relative path into a full URL. It then builds a
 * request with placeholders, a thumbnail, a cross-fade and optional scaling, and hands it to a
 * DrawableTarget that passes load events to the given callbacks.
 */
package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import io.uployal.pro.R
import java.util.Properties

object ImageLoader {
    fun loadImage(
        view: ImageView,
        imageUrl: String?,
        placeholder: Int? = R.drawable.pic_no_image,
        error: Int? = R.drawable.pic_no_image,
        fallback: Int? = R.drawable.pic_no_image,
        scaleType: ScaleType? = null,
        onLoadStarted: ((Drawable) -> Unit)? = { view.setImageDrawable(it) },
        onResourceReady: ((Drawable, Transition<in Drawable>) -> Unit)? = { resource, _ -> view.setImageDrawable(resource) },
    ): Request? {
        // A missing or unreadable properties file is ignored, which leaves the properties empty.
        val configurator = Properties().apply {
            try {
                view.context.assets.open("configurations.properties").use { load(it) }
            } catch (e: Exception) {
            }
        }
        val host = configurator.getProperty("DLP_HOST_URL","")
        return if (!imageUrl.isNullOrEmpty()) {
            // A URL that already contains the host or starts with "http" is used as it is;
            // otherwise the host is prefixed, so host H and "/a.png" give H + "/a.png".
            val urlToDraw = if (imageUrl.contains(host) || imageUrl.startsWith("http")) imageUrl else host + imageUrl
            val requestThumbnail = view.context.getDrawableThumbnailRequest()
            val request = view.context.getDrawableRequest(urlToDraw)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply {
                    placeholder?.let { placeholder(it) }
                    error?.let { error(it) }
                    fallback?.let { fallback(it) }
                }
                .priority(Priority.NORMAL)
                .thumbnail(requestThumbnail)
                .signature(ImageUrlOption(urlToDraw))
                .transition(
                    DrawableTransitionOptions().crossFade(
                        DrawableCrossFadeFactory.Builder(300)
                            .setCrossFadeEnabled(true).build()
                    )
                )

            // A null scale type leaves the request without any fit or crop transformation.
            when (scaleType) {
                ScaleType.FIT_CENTER -> request.fitCenter()

                ScaleType.CENTER_CROP -> request.centerCrop()

                ScaleType.CENTER_INSIDE -> request.centerInside()

                else -> {}
            }

            val target = DrawableTarget(onLoadStarted, onResourceReady)
            request.into(target)

            // Returns the request that into() attached to the target, so the caller can keep it or
            // clear it.
            target.request
        } else {
            // For a null or empty URL no request is made; the error drawable, if given, is set
            // directly and the method returns null.
            error?.let { view.setImageResource(it) }
            null
        }
    }
}

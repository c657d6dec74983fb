package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.transition.Transition

/** A server date as the screens show it, e.g. "01.12.2026" ([DateFormatter.parse] with the day first). */
fun DateFormatter.formatDate(date: String?, useRuLocale: Boolean): String? = parse("dd.MM.yyyy", date, useRuLocale)

/** Loads [data] into this view through [ImageLoader]; [onResourceReady] gets the loaded picture. */
fun ImageView.load(
    data: String?,
    scaleType: ScaleType? = null,
    onResourceReady: (Drawable, Transition<in Drawable>) -> Unit
): Request? = ImageLoader.loadImage(this, data, scaleType = scaleType, onResourceReady = onResourceReady)

package ua.com.wl.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import io.uployal.pro.R

/**
 * The app's request manager for this context: Glide builds it through the generated module's
 * request manager factory, so it is always an [AppRequestManager].
 */
private val Context.appRequests: AppRequestManager
    get() = Glide.with(this) as AppRequestManager

/** A drawable request for the picture at [url]. */
fun Context.getDrawableRequest(url: String): AppRequestBuilder<Drawable> =
    appRequests.asDrawable().load(url)

/** What a picture's request shows until the picture itself is ready: the app's no-image art. */
fun Context.getDrawableThumbnailRequest(): RequestBuilder<Drawable> =
    appRequests.asDrawable().load(R.drawable.pic_no_image)

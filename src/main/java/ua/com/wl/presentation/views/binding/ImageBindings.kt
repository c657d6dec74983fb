/*
 * A shared Glide loader behind the image and barcode bindings.
 */
package ua.com.wl.presentation.views.binding

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a bound image address into its view; a null address clears the view. */
object ImageBindings {

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        val requests = Glide.with(view)
        if (url.isNullOrBlank()) {
            // Clearing cancels a pending load, so a picture from an older address can't land later
            // on a reused view.
            requests.clear(view)
            view.setImageDrawable(null)
        } else {
            requests.load(url).into(view)
        }
    }
}

/*
 * Glide-style result callback that shows the loaded drawable in the held ImageView and ignores the
 * transition argument.
 */
package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition

private class LoadImageResultSetter(
    private val view: ImageView
) : Function2<Drawable, Transition<in Drawable>?, Unit> {

    override fun invoke(res: Drawable, transition: Transition<in Drawable>?) = view.setImageDrawable(res)
}

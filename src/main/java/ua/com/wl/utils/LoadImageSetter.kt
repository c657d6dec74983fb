/*
 * Callback that sets the given drawable on the held ImageView, and null clears it.
 */
package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

private class LoadImageSetter(
    private val view: ImageView
) : Function1<Drawable?, Unit> {

    override fun invoke(res: Drawable?) = view.setImageDrawable(res)
}

/*
 * Image-load callback that puts the delivered drawable into the view. The transition argument is
 * not used.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import transition.Transition

internal class AttrsPromotionImageLambda(
    private val view: AppCompatImageView
) : (Drawable, Transition<in Drawable>?) -> Unit {
    override operator fun invoke(drawable: Drawable, callback: Transition<in Drawable>?) {
        view.setImageDrawable(drawable)
    }
}

/*
 * @JvmStatic lets bindings and Java call DrawableResources.getDrawable(context, id) directly;
 * AppCompatResources also inflates vector drawables.
 */
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** A drawable for the bindings, resolved against the view's context (its theme and vectors). */
object DrawableResources {

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}

/*
 * Looks up drawables through AppCompatResources and places resized compound drawables on text
 * views.
 */
package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

/** Drawables for the bindings: a resource (a colour gives a plain colour drawable) and a sized compound icon. */
object DrawableUtils {

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /**
     * Puts [drawable], sized [width] x [height] px, into the text view's compound drawables at [position]
     * (0 start, 1 top, 2 end, 3 bottom), keeping the others.
     */
    @JvmStatic
    fun setDrawableWithSize(view: TextView, drawable: Drawable?, width: Float, height: Float, position: Int) {
        // setCompoundDrawablesRelative uses the bounds set here, not the intrinsic size. The
        // floats are truncated, so 23.9 px becomes 23, and a null drawable clears the slot.
        drawable?.setBounds(0, 0, width.toInt(), height.toInt())
        val drawables = view.compoundDrawablesRelative
        // position must be 0 to 3, or this array write throws ArrayIndexOutOfBoundsException.
        drawables[position] = drawable
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}

/*
 * Resolves color resource ids to packed ARGB ints through ContextCompat; resolveColor is an alias
 * that returns exactly what getColor does.
 */
package colors

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour resource as a colour int, resolved against the context's theme (day or night values).
 */
object ColorResolver {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @ColorRes id: Int): Int = getColor(context, id)
}

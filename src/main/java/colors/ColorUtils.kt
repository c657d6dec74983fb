/*
 * Resolves theme colors and replaces a color's alpha byte while keeping its red, green and blue.
 */
package colors

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils as CoreColorUtils

/**
 * Colours derived from the theme's: the same colour with another alpha, as the onboarding and
 * card screens tint their illustrations (alpha 0..255).
 */
object ColorUtils {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * Example: 0xFF336699 with alpha 128 gives 0x80336699; an alpha outside 0..255 makes the
     * androidx call throw IllegalArgumentException.
     */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int = CoreColorUtils.setAlphaComponent(color, alpha)

    /** A lighter shade of the colour for accents: the colour at the given alpha. */
    @JvmStatic
    @ColorInt
    fun adjustColor(@ColorInt color: Int, alpha: Int): Int = withAlpha(color, alpha)
}

package d1

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * A colour with another alpha, as the onboarding pages tint their animations (brand at alpha 10 and 50, the values
 * the loyalty page passes to ColorUtils.setAlphaComponent itself).
 */
object ColorAlphaHelper {

    /** [color] with its alpha set to [alpha] (0 transparent to 255 opaque). */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}

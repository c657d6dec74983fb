package colortools

import androidx.annotation.ColorInt
import colors.ColorUtils

/** This colour with its alpha set to [alpha] (0-255), as ColorUtils.adjustColor gives it. */
@ColorInt
fun Int.adjustColor(alpha: Int): Int = ColorUtils.adjustColor(this, alpha)

/*
 * Builds the app font from its resource each time a() is called.
 */
package androidx.compose.ui.text.font

import io.uployal.pro.R

/**
 * The minifier's outlined `Font(R.font.app_font)`: the app's one text font (FontFamily(l_2.a())).
 */
object l_2 {
    @JvmStatic
    fun a(): Font = Font(R.font.app_font)
}

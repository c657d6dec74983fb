/*
 * Resolves a theme attribute into a TypedValue, following references, and returns its data word,
 * which is read according to the attribute's type.
 */
package fi

import android.content.Context
import android.util.TypedValue

/**
 * Theme attribute lookups (the minifier's name).
 */
object NavActions {
    /** The raw data of a theme attribute (a color, an int or a packed dimension); 0 when unset. */
    @JvmStatic
    fun resolveAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }
}

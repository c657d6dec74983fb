package app.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources as DrawableCompat
import androidx.core.content.ContextCompat as ColorResolver
import java.util.Locale

/**
 * Gets the drawable for a particular resource, falling back to [DrawableCompat]
 * when the first lookup finds none.
 */
fun Context.getDrawable(
    @DrawableRes id: Int
): Drawable? = ColorResolver.getDrawable(this, id) ?: DrawableCompat.getDrawable(this, id)

/**
 * Gets the color for a particular resource.
 */
fun Context.getColor(@ColorRes id: Int) = ColorResolver.getColor(this, id)

/**
 * Looks up a string resource by its name; returns null if there is none.
 */
fun Context.getStringByName(stringName: String?): String? {
    // A null name is treated like an unknown name and yields null without a resource lookup.
    return if (stringName == null) null
    else {
        val resId = resources.getIdentifier(
            /* name = */ stringName,
            /* defType = */ "string",
            /* defPackage = */ packageName
        )
        // getIdentifier returns 0 when no string with that name exists in this package.
        return if (resId == 0) null else getString(resId)
    }
}

/**
 * Gets string resource by name, then formats it with the given arguments.
 * Formatting uses default locale.
 */
fun Context.getFormattedStringByName(stringName: String?, vararg args: Any): String? {
    val unformattedString = getStringByName(stringName)
    // If the lookup found nothing, null is returned and no formatting happens; a mismatched
    // argument list makes String.format throw.
    return unformattedString?.let { String.format(Locale.getDefault(), it, *args) }
}

/**
 * The same lookups for the callers that name their holder (`ResourceUtils.getColor(context, id)`, from Java and
 * Kotlin alike).
 */
object ResourceUtils {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int) = ColorResolver.getColor(context, id)

    @JvmStatic
    fun resolveColor(context: Context, @ColorRes id: Int) = getColor(context, id)

    @JvmStatic
    fun getColorDrawable(context: Context, @ColorRes id: Int) = ColorDrawable(getColor(context, id))

    /** The booking rows' name for getColorDrawable. */
    @JvmStatic
    fun colorDrawable(context: Context, @ColorRes id: Int) = getColorDrawable(context, id)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
        ColorResolver.getDrawable(context, id) ?: DrawableCompat.getDrawable(context, id)

    @JvmStatic
    fun getStringByName(context: Context, resName: String?) = context.getStringByName(resName)

    @JvmStatic
    fun getFormattedStringByName(context: Context, resName: String?, vararg args: Any) =
        context.getFormattedStringByName(resName, *args)
}

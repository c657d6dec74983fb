package helpers

import android.content.Context
import errors.getErrorTitle

/** Texts the screens show about a failure. */
object ViewHelpers {

    /** The title of a failure's dialog ([getErrorTitle]) for the cause's [message]. */
    @JvmStatic
    fun errorText(context: Context, message: String?): String = getErrorTitle(context, message)
}

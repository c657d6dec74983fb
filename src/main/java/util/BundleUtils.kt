package util

import android.os.Bundle

/** Reading the extras a push hands to the main screen. */
object BundleUtils {

    /** The extra under [key]; a push without it is malformed, and its route is not taken. */
    @JvmStatic
    fun requireExtra(extras: Bundle, key: String): Any =
        extras.get(key) ?: throw IllegalArgumentException("The extra $key is missing")
}

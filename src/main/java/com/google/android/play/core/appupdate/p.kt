package com.google.android.play.core.appupdate

/**
 * Helpers that the minifier merged under this name; only the members the compiled files call.
 */
object p {

    /** A money amount sent as text ("1500.50") as a whole number, truncated; not a number throws. */
    @JvmStatic
    fun y(value: String): Int = value.toDouble().toInt()
}

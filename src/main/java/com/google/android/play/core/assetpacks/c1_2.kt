package com.google.android.play.core.assetpacks

/**
 * Helpers that the minifier merged under this name; only the members the compiled files call.
 */
object c1_2 {

    /** A count kept as text ("2") as a number; none, or text that is not a whole number, counts as 0. */
    @JvmStatic
    fun m0(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    /** A money amount kept as text ("60.00") as a number; none, or text that is not a number, counts as 0. */
    @JvmStatic
    fun l0(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f
}

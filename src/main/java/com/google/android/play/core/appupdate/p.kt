package com.google.android.play.core.appupdate

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Helpers that the minifier merged under this name; only the members the compiled files call.
 */
object p {

    /** A money amount sent as text ("1500.50") as a whole number, truncated; not a number throws. */
    @JvmStatic
    fun y(value: String): Int = value.toDouble().toInt()

    /** Compose's dimensionResource: the dimension resource in dp, as its plain value. */
    @JvmStatic
    @Composable
    fun s(@DimenRes id: Int): Float = dimensionResource(id).value

    /** Compose's FontFamily of the given fonts. */
    @JvmStatic
    fun e(vararg fonts: Font): FontFamily = FontFamily(*fonts)

    /** kotlinx.coroutines' SupervisorJob(): a job whose children fail independently (App's scope). */
    @JvmStatic
    fun j(): CompletableJob = SupervisorJob()

    /** A money amount kept as text ("300.00") as a number; none, or text that is not a number, counts as 0. */
    @JvmStatic
    fun v(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f

    /** A form field's text as an event's value: a blank field counts as no value (eventValueOf). */
    @JvmStatic
    fun z(text: CharSequence?): String? = eventValueOf(text)
}

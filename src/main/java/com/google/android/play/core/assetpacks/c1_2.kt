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

    /** A text binding with a fallback: [value] when it has text, else [placeholder]. */
    @JvmStatic
    fun w1(view: android.widget.TextView, value: CharSequence?, placeholder: CharSequence?) {
        view.text = if (value.isNullOrEmpty()) placeholder else value
    }

    /** A price kept as text on a view: whole amounts without decimals, others with two. */
    @JvmStatic
    fun v1(view: android.widget.TextView, price: String?) {
        val amount = price?.trim()?.toFloatOrNull()
        view.text = when {
            amount == null -> price
            amount % 1f == 0f -> String.format("%.0f", amount)
            else -> String.format("%.2f", amount)
        }
    }
}

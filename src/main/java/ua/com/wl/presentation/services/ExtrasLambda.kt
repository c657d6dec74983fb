/*
 * Hands back the supplied Bundle, which TaskStackInit later copies into the Intent as extras.
 */
package ua.com.wl.presentation.services

import android.os.Bundle

internal class ExtrasLambda(private val arguments: Bundle) : () -> Bundle? {
    override operator fun invoke(): Bundle? = arguments
}

/*
 * Yields FLAG_ACTIVITY_SINGLE_TOP, so an activity already on top is reused rather than stacked
 * again.
 */
package ua.com.wl.presentation.services

import android.content.Intent

internal object FlagLambda : () -> Int {
    override operator fun invoke() = Intent.FLAG_ACTIVITY_SINGLE_TOP
}

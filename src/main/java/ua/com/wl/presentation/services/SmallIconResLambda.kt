/*
 * Returns the drawable resource id of ic_notification, not a loaded drawable.
 */
package ua.com.wl.presentation.services

import io.uployal.pro.R

internal object SmallIconResLambda : () -> Int {
    override operator fun invoke() = R.drawable.ic_notification
}

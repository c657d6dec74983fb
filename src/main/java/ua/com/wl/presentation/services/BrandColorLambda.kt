/*
 * Returns the branded color resource id, not a resolved color value.
 */
package ua.com.wl.presentation.services

import io.uployal.pro.R

internal object BrandColorLambda : () -> Int {
    override operator fun invoke() = R.color.color_branded
}

/*
 * Supplies the drawable resource id shown as the home toolbar logo.
 */
package ua.com.wl.presentation.screens.home

import io.uployal.pro.R

object ToolbarLogoResource : () -> Int {
    override fun invoke(): Int = R.drawable.ic_app_logo_toolbar
}

/*
 * Pairs an AppTheme value with a String name.
 */
package app.theme

import ua.com.wl.utils.theme_settings.AppTheme

data class Theme(
    val appTheme: AppTheme,
    val name: String,
)

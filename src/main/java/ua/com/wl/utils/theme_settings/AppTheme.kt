/*
 * The three theme choices, each paired with the lowercase string it is stored as.
 */
package ua.com.wl.utils.theme_settings

/**
 * The app's colour theme as stored under "app_theme" (ThemePreferences) and applied by ThemeApplier.
 */
enum class AppTheme(val theme: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system")
}

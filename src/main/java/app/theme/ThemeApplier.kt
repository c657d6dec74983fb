/*
 * Maps a stored theme string to a night mode and applies it, through UiModeManager on Android 12
 * and later and through AppCompatDelegate's default otherwise.
 */
package app.theme

import android.app.UiModeManager
import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

import ua.com.wl.utils.theme_settings.AppTheme

object ThemeApplier {
    fun applyTheme(context: Context, theme: String) {
        // The string is compared with the theme field of AppTheme.LIGHT and AppTheme.DARK; any
        // other value, unknown ones included, selects the auto or follow-system mode.
        val mode = when {
            theme == AppTheme.LIGHT.theme -> MODE_NIGHT_NO
            theme == AppTheme.DARK.theme -> MODE_NIGHT_YES
            // Android 12+ applies the mode through UiModeManager, which gets its auto mode for any other theme
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) UiModeManager.MODE_NIGHT_AUTO else MODE_NIGHT_FOLLOW_SYSTEM
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
                .setApplicationNightMode(mode)
        } else {
            // Below Android 12 the mode is set as AppCompat's default night mode for all
            // activities in the process.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }
}

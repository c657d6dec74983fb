package app.settings

import android.content.Context
import ua.com.wl.dlp.core.android.preferences.BasePreferences
import ua.com.wl.utils.theme_settings.AppTheme

class ThemePreferences(context: Context) :
    BasePreferences(context, ThemePreferences::class.java.simpleName) {

    val storage = PreferencesStore(context)

    init {
        // AppTheme.SYSTEM.theme is passed to preference when the object is created.
        preference(AppTheme.SYSTEM.theme)
    }
}

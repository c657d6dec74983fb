/*
 * Keeps UI flags in the inherited preferences, where an absent onboarding or location-permission
 * key reads as true. It also holds a separate PreferencesStore over the package-named file.
 */
package app.settings

import android.content.Context
import androidx.core.content.edit
import ua.com.wl.dlp.core.android.preferences.BasePreferences
import ua.com.wl.utils.theme_settings.AppTheme

class ThemePreferences(context: Context) :
    BasePreferences(context, ThemePreferences::class.java.simpleName) {

    val storage = PreferencesStore(context)

    /**
     * The splash shows the onboarding until it has been finished once ("show_onboarding" reset to false).
     */
    fun isNeedToShowOnboarding(): Boolean = preferences.getBoolean("show_onboarding", true)

    /**
     * The setter writes through the ktx edit block, which applies asynchronously by default rather
     * than committing.
     */
    var showLocationPermission: Boolean
        get() = preferences.getBoolean("show_location_permission", true)
        set(value) = preferences.edit { putBoolean("show_location_permission", value) }

    init {
        // Runs once per instance, passing the system theme value to the inherited preference call.
        preference(AppTheme.SYSTEM.theme)
    }
}

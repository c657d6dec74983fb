/*
 * Opens the private SharedPreferences file named after the app package plus "_preferences" when
 * the store is constructed.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class PreferencesStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

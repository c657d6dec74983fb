/*
 * Wraps one private SharedPreferences file named by the subclass. preference seeds "app_theme"
 * with a default only when it is missing. stringFlow emits that key's value only after a change,
 * never on collection, so a collector sees nothing until the next write.
 */
package ua.com.wl.dlp.core.android.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class BasePreferences(
    context: Context,
    name: String,
) {

    val preferences: SharedPreferences = context.getSharedPreferences(
        name,
        Context.MODE_PRIVATE
    )

    /**
     * Writes false instead of removing the key, so contains() still reports it.
     */
    fun resetBoolean(key: String) {
        preferences.edit { putBoolean(key, false) }
    }

    /**
     * Stores defaultValue under "app_theme" unless a value is already there, so a first read finds it.
     */
    fun preference(defaultValue: String) {
        if (!preferences.contains("app_theme")) {
            preferences.edit { putString("app_theme", defaultValue) }
        }
    }

    fun stringFlow(
        defaultValue: String,
    ): Flow<String?> {
        val valueKey = "app_theme"
        return callbackFlow<String?> {
            // Every other key is ignored; the flow only reports "app_theme", falling back to
            // defaultValue if it was removed.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == valueKey) {
                    trySend(preferences.getString(valueKey, defaultValue))
                }
            }

            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Unregistering on close keeps the listener attached only while someone collects.
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }

}

/*
 * Stores an auth token and a refresh token in the "auth" Preferences DataStore, exposing each as a
 * Flow plus blocking getters and setters. Getters take the flow's first value. Setters block on an
 * IO edit. clearDataStore suspends and wipes both tokens.
 */
package ua.com.wl.dlp.data.store

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class AuthDataStore(private val context: Context) {

	private val authTokenKey: Preferences.Key<String> = stringPreferencesKey("auth_token")
	private val refreshTokenKey: Preferences.Key<String> = stringPreferencesKey("refresh_token")

	// Must be initialized before the token flows below read from it
	private val Context.dataStore by preferencesDataStore("auth")

	val authTokenFlow: Flow<String?> = context.dataStore.data.map { preferences -> preferences[authTokenKey] }
	val refreshTokenFlow: Flow<String?> = context.dataStore.data.map { preferences -> preferences[refreshTokenKey] }

	suspend fun clearDataStore() {
		context.dataStore.edit { preferences ->
			preferences.clear()
		}
	}

	/**
	 * Blocks the caller until DataStore emits its current snapshot, then returns that token, or
	 * null if it was never set or has been cleared.
	 */
	fun getAuthToken(): String? = runBlocking(Dispatchers.IO) { authTokenFlow.first() }

	fun getRefreshToken(): String? = runBlocking(Dispatchers.IO) { refreshTokenFlow.first() }

	fun setAuthToken(value: String?) {
		runBlocking(Dispatchers.IO) {
			context.dataStore.edit { preferences ->
				if (value != null) {
					preferences[authTokenKey] = value
				}
			}
		}
	}

	fun setRefreshToken(value: String?) {
		runBlocking(Dispatchers.IO) {
			context.dataStore.edit { preferences ->
				if (value != null) {
					preferences[refreshTokenKey] = value
				}
			}
		}
	}
}

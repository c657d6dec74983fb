/*
 * Writes the auth and refresh tokens through AuthDataStore, then parses the raw "auth" preferences
 * file with the DataStore preferences serializer. This checks what was persisted on disk, not only
 * what the store's getter returns.
 */
package ua.com.wl.dlp.data.store

import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tokens as the "auth" preferences file keeps them (read back through the preferences serializer). */
@RunWith(RobolectricTestRunner::class)
class AuthDataStoreTest {

    @Test
    fun aNullTokenLeavesTheStoredOne() {
        val context = RuntimeEnvironment.getApplication()
        val store = AuthDataStore(context)
        store.setAuthToken("jwt-1")
        // Setting null does not clear the token: the earlier value stays, both in the getter and
        // in the file.
        store.setAuthToken(null)
        store.setRefreshToken("refresh-1")
        assertEquals("jwt-1", store.getAuthToken())
        // The file's bytes are parsed with the serializer instead of through a second DataStore on
        // the same file.
        val stored = runBlocking { context.preferencesDataStoreFile("auth").source().buffer().use { PreferencesSerializer.readFrom(it) } }
        // These are the key names the store writes under. Renaming a key in AuthDataStore makes
        // this check fail.
        assertEquals(listOf("jwt-1", "refresh-1"), listOf(stored[stringPreferencesKey("auth_token")], stored[stringPreferencesKey("refresh_token")]))
    }
}

/*
 * Writes through one ThemePreferences instance and reads back through new ones on the same
 * context. Each assertion therefore checks stored state, not values held in memory.
 */
package app.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's preferences (the splash's onboarding flag, the theme) as a new instance reads them back. */
@RunWith(RobolectricTestRunner::class)
class ThemePreferencesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onboardingShowsUntilResetAndTheThemeStartsAsSystem() {
        val first = ThemePreferences(context)
        assertTrue(first.isNeedToShowOnboarding())
        // After the reset, the next instance is expected to report that onboarding is no longer
        // needed.
        first.resetBoolean("show_onboarding")
        // commit writes synchronously, so the next instance already sees the change.
        first.preferences.edit().putString("app_theme", "dark").commit()

        val next = ThemePreferences(context)
        assertFalse(next.isNeedToShowOnboarding())
        assertEquals("dark", next.preferences.getString("app_theme", null)) // a stored theme is kept
        next.preferences.edit().remove("app_theme").commit()
        // getString is given null as its default, so "system" must already be in the stored
        // preferences, put there by the newly built instance.
        assertEquals("system", ThemePreferences(context).preferences.getString("app_theme", null)) // none stored: the default
    }
}

package ua.com.wl.core

import android.os.Looper
import android.view.View
import io.uployal.pro.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.wl.presentation.screens.auth.AuthActivity

/** The start as a launcher makes it: App builds the DI root, and the launcher activity opens on the onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {

    @Test
    fun theLauncherActivityOpensOnTheOnboardingUnderApp() {
        assertTrue(RuntimeEnvironment.getApplication() is App)

        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = activity.findViewById<View>(R.id.further_btn)
        assertNotNull(next)
        assertTrue(next.isShown)
    }
}

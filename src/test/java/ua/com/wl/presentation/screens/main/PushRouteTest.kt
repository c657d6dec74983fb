/*
 * Starts MainActivity with the extras a tapped push carries, polls until the current nav host's
 * back stack top is the offer destination, then checks that the offer id arrived as an int. The
 * activity must turn the string extra into the navigation argument for this to pass.
 */
package ua.com.wl.presentation.screens.main

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.core.AppSession

/** A push's tap opens the main screen at what its data name; FCM's data, and so the extras, are strings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PushRouteTest : AppSession() {

    @Test
    fun anOfferPushOpensTheOffer() {
        signInAtShop1()
        // Both extras are strings, "1" included, as a push's data delivers them.
        val push = Intent(app, MainActivity::class.java).putExtra("show_push_type", "show_offer").putExtra("offer_id", "1")

        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val tab = { main.supportFragmentManager.primaryNavigationFragment as? NavHostFragment }
        // tab is read again on every poll, because the primary nav host fragment may not exist yet
        // when the activity has just been set up.
        val entry = await("the offer") { tab()?.navController?.currentBackStackEntry?.takeIf { it.destination.id == R.id.offerFragment } }
        // The string "1" must arrive as the int 1. Bundle.getInt returns 0 for a value stored as a
        // string.
        assertEquals(1, entry.arguments?.getInt("offer_id"))
    }
}

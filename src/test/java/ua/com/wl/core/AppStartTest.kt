/*
 * Four launcher scenarios on AuthActivity built by Robolectric: a new install, a signed-in
 * consumer, sign-in through the form, and a guest who skips it. Each relies on AppSession's await
 * and pass to let the splash, network and navigation run. The activity the auth screen starts is
 * read from its shadow's nextStartedActivity, and MainActivity is built from that same Intent. The
 * view helpers walk the whole decor view tree, so views are found by type or id together with
 * visibility.
 */
package ua.com.wl.core

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import androidx.navigation.fragment.NavHostFragment
import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField
import ua.com.wl.presentation.views.custom.phone_edit_text.PhoneEditText

/**
 * The start as a launcher makes it: App builds the DI root; the launcher activity opens on the onboarding after a new
 * install, leads a signed-in consumer to the main screen's home tab, and signing in on it starts the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest : AppSession() {

    @Test
    fun theLauncherActivityOpensOnTheOnboardingUnderApp() {
        // Fails if the class's Config does not name App.
        assertTrue(RuntimeEnvironment.getApplication() is App)

        // setup takes the activity through create, start, postCreate, resume and visible.
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

        // the splash reads the stored token off the main thread before it chooses the onboarding
        await("the onboarding's next button") { activity.findViewById<View>(R.id.further_btn)?.takeIf { it.isShown } }
    }

    @Test
    fun aSignedInConsumerReachesTheHomeTab() {
        signInAtShop1()

        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val started = await("the splash starting the main screen") { shadowOf(auth).nextStartedActivity }
        // nextStartedActivity removes the Intent it returns, so each started activity can be read
        // only once.
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // The cast assumes the primary navigation fragment is a NavHostFragment and throws
        // otherwise.
        val home = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        await("the home screen") { home.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed } }
        pass(2000) // the main screen's own checks (without a chain it opens the chains screen over home)
        // Home stays current because signInAtShop1 stored a chain and shop.
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun signingInOnTheLauncherActivityStartsTheMainScreen() {
        // commit writes synchronously before the activity starts, so the splash skips the
        // onboarding and shows the phone form.
        graph.analyticsProvider.get().preferences.edit().putBoolean("show_onboarding", false).commit()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

        // shown<T> takes the first shown view of that type in tree order.
        await("the phone field") { shown<PhoneEditText>(auth) }.setText(PHONE)
        pass(1000) // the phone is checked as it is typed
        await("the continue button") { shown<MaterialButton>(auth) }.performClick()
        await("the code field") { shown<PasswordField>(auth) }.setText(backend.lastCode(PHONE))
        pass(1000) // the code field reads its text after half a second
        // The button is looked up again because the form has changed since the last click; the !!
        // assumes it is shown after the pass.
        shown<MaterialButton>(auth)!!.performClick()

        val started = await("the main screen started") { shadowOf(auth).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aGuestReachesTheMainScreensTabs() {
        graph.analyticsProvider.get().preferences.edit().putBoolean("show_onboarding", false).commit()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        await("the skip") { auth.findViewById<View>(R.id.login_without_registration)?.takeIf { it.isShown } }.performClick()
        val started = await("the main screen started") { shadowOf(auth).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)

        // No chain chosen: the main screen opens the chains of the guest's city (the first of the stand-in's cities,
        // stored as the guest's own), where a chain's shop leads to the home tab and its tabs (README).
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        await("the chains") { shown(main, R.id.thumb_image_view) }
        assertEquals(R.id.chainsFragment, host.navController.currentDestination?.id)
        // main.intent is the Intent passed to buildActivity, the one the auth screen started.
        assertEquals(true, main.intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false))
    }

    /**
     * reified lets filterIsInstance test T at run time.
     */
    private inline fun <reified T : View> shown(activity: android.app.Activity): T? =
        views(activity.window.decorView).filterIsInstance<T>().firstOrNull { it.isShown }

    private fun shown(activity: android.app.Activity, id: Int): View? =
        views(activity.window.decorView).firstOrNull { it.id == id && it.isShown }

    /**
     * Pre-order: a group with children A and B, where A holds C, gives [group, A, C, B]; the root
     * itself is always first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

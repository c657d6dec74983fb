package ua.com.wl.presentation.screens.offers.rubrics

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.core.AppSession
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment

/** The offers tab under App, rooted at the rubrics: the first rubric's page lists its offers in the current shop, and its + fills the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RubricsFragmentTest : AppSession() {

    @Test
    fun theFirstRubricsPageListsItsOffersInTheCurrentShop() {
        signInAtShop1()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val started = await("the main screen started") { shadowOf(auth).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val home = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        await("the home screen") { home.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed } }
        pass(2000)

        main.findViewById<BottomNavigationView>(R.id.navigation_view).selectedItemId = R.id.nav_item_promos
        val rubrics = await("the rubrics, the offers tab's root") {
            (main.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? RubricsFragment
        }
        val page = await("the first rubric's offers") {
            rubrics.childFragmentManager.fragments.filterIsInstance<RubricOffersFragment>()
                .firstOrNull { it.arguments?.getInt("rubric_id") == 1 }
                ?.takeIf { it.adapter.itemCount > 0 && it.binding?.recyclerView?.isShown == true }
        }
        // The stand-in's seed: rubric 1 (Coffee), the first of shop 1's, holds Espresso, Cappuccino and Flat white there.
        assertEquals("Coffee", rubrics.binding!!.tabLayout.getTabAt(0)!!.text)
        assertEquals(listOf("Espresso", "Cappuccino", "Flat white"), page.adapter.snapshot().items.map { it.name })
        assertTrue(page.binding!!.recyclerView.layoutManager!!.childCount > 0) // its rows laid out

        // The first row's + puts the offer in the current shop's cart.
        page.binding!!.recyclerView.layoutManager!!.getChildAt(0)!!.findViewById<View>(R.id.incTextView).performClick()
        val cart = graph.profileInteractorProvider.get() as CartInteractorImpl
        assertEquals(listOf(1 to 1), await("Espresso in the cart") { runBlocking { cart.cart(1).requireValue() }.takeIf { it.isNotEmpty() } }.map { it.id to it.cachedHash })
    }
}

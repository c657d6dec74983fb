package ua.com.wl.presentation.screens.cart

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.CartFragmentBinding2
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.core.AppSession
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment

/** The offers' cart bar and the cart as the app opens them under App, while Espresso (35) is added twice at shop 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CartBarTest : AppSession() {

    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun theCartBarCountsThePiecesAndTheCartShowsItsShopAndTotal() {
        signInAtShop1()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, await("the main screen") { shadowOf(auth).nextStartedActivity }).setup().get()
        await("the home screen") { main.screen()?.takeIf { it.isResumed } }
        pass(2000)
        main.findViewById<BottomNavigationView>(R.id.navigation_view).selectedItemId = R.id.nav_item_promos
        val rubrics = await("the rubrics") { main.screen() as? RubricsFragment }
        val page = await("the first rubric's offers") {
            rubrics.childFragmentManager.fragments.filterIsInstance<RubricOffersFragment>().firstOrNull { it.arguments?.getInt("rubric_id") == 1 }
                ?.takeIf { it.adapter.itemCount > 0 && it.binding?.recyclerView?.layoutManager?.childCount != 0 }
        }
        val bar = rubrics.requireView().findViewById<TextView>(R.id.cart_text)
        assertEquals("Cart (0 pcs) 0.00 UAH", bar.text.toString())
        repeat(2) {
            page.binding!!.recyclerView.layoutManager!!.getChildAt(0)!!.findViewById<View>(R.id.incTextView).performClick()
            pass(2000)
        }
        assertEquals("Cart (2 pcs) 70.00 UAH", bar.text.toString())

        rubrics.requireView().findViewById<View>(R.id.cart_layout).performClick()
        val cart = await("the cart") { (main.screen() as? CartFragment)?.takeIf { it.isResumed } }
        pass(2000)
        val binding = cart.binding as CartFragmentBinding2
        assertEquals(listOf("Coffee Point Podil", "Coffee Point Podil", "70.00"),
            listOf(binding.chooseShopText, binding.shopNameText, binding.currencySymbolText).map { it.text.toString() })
        assertEquals(View.VISIBLE, binding.footerLayout.visibility)
    }
}

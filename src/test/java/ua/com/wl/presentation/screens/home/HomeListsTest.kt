/*
 * Drives the real app under Robolectric. It signs in at shop 1, lets the auth screen start the
 * main one, then taps home-screen views to open the ranks and the coupons, and checks that each
 * screen's lists lay out and respond to a tap. openHome must run first in each test, because it
 * sets host, which shown() and every lookup read. Waiting goes through AppSession's await, given
 * lambdas that return null until their condition holds.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import ua.com.wl.presentation.screens.coupon.CouponFragment
import ua.com.wl.presentation.screens.coupons.CouponsFragment
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.ranks.RanksFragment

/** The ranks and the coupons opened from the home tab under App, as the home screen opens them, each with a second step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeListsTest : AppSession() {

    /**
     * Set by openHome. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    private fun openHome(): MainActivity {
        signInAtShop1()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The intent the auth screen started is replayed to build MainActivity, so the main screen
        // launches as the auth flow asked.
        val started = await("the main screen started") { shadowOf(auth).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The home screen is the nav host's primary child. Waiting until it is resumed means its
        // views exist before anything is clicked.
        await("the home screen") { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed } }
        // Gives the home screen's loads time to settle before a tile is tapped.
        pass(2000)
        return main
    }

    /**
     * Null while another destination, or none, is on top, so it can serve directly as an await
     * condition.
     */
    private inline fun <reified F : Fragment> shown(): F? = host.childFragmentManager.primaryNavigationFragment as? F

    /**
     * Non-null only once the adapter holds exactly count items and at least one child is laid out.
     * For example, laidOut(3) on a pager with 2 items stays null, and await keeps polling.
     */
    private fun RecyclerView.laidOut(count: Int) = takeIf { (adapter?.itemCount ?: 0) == count && layoutManager!!.childCount > 0 }

    @Test
    fun theRanksOpenWithTheStandInsRanksAndATitleTurnsTheBody() {
        openHome().findViewById<View>(R.id.search_card).performClick()
        val ranks = await("the ranks") { shown<RanksFragment>() }
        // The stand-in's three ranks, each a page of both pagers (a page that doesn't fill its pager crashes the layout).
        val titles = await("the rank titles laid out") { (ranks.binding?.ranksPager?.getChildAt(0) as? RecyclerView)?.laidOut(3) }
        await("the rank bodies laid out") { (ranks.binding?.secondPager?.getChildAt(0) as? RecyclerView)?.laidOut(3) }

        // Position 1 is the second of the three titles. Tapping it should move the body pager to
        // the same index.
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Silver
        assertEquals(1, await("the body on Silver") { ranks.binding!!.secondPager.currentItem.takeIf { it == 1 } })
    }

    @Test
    fun theCouponsOpenWithTheStandInsCoupons() {
        openHome().findViewById<View>(R.id.banners_title).performClick()
        val coupons = await("the coupons") { shown<CouponsFragment>() }
        // The list's binding binds its empty stub too (a stub of another binding's type crashed the screen).
        val list = await("the stand-in's two coupons laid out") { coupons.binding?.recyclerView?.takeIf { it.isShown }?.laidOut(2) }
        // A row's card takes its tap (the frame the binding hides for a usable coupon took none).
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The coupon page's coupon_id argument must be that of the first row, 1.
        assertEquals(1, await("the first coupon's page") { shown<CouponFragment>() }.requireArguments().getInt("coupon_id"))
    }
}

/*
 * Opens the offers' rubrics at shop 1 through AppSession under App, taps the first offer's
 * increment button twice, and checks that the cart bar counts pieces and sums the price. It then
 * opens the cart from the bar and checks its shop rows, total and footer. Each tap is followed by
 * pass(2000) so the work it posts settles before the next read.
 */
package ua.com.wl.presentation.screens.cart

import android.view.View
import android.widget.TextView
import app.binding.CartFragmentBinding2
import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.core.AppSession

/** The offers' cart bar and the cart as the app opens them under App, while Espresso (35) is added twice at shop 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CartBarTest : AppSession() {

    @Test
    fun theCartBarCountsThePiecesAndTheCartShowsItsShopAndTotal() {
        val (main, rubrics, page) = rubricsAtShop1()
        val bar = rubrics.requireView().findViewById<TextView>(R.id.cart_text)
        // The bar starts empty; two taps on the 35 offer give "2 pcs" and 2 × 35 = 70.00.
        assertEquals("Cart (0 pcs) 0.00 UAH", bar.text.toString())
        repeat(2) {
            // The tapped offer is the first child the layout manager holds, so this relies on that
            // offer being laid out first.
            page.binding!!.recyclerView.layoutManager!!.getChildAt(0)!!.findViewById<View>(R.id.incTextView).performClick()
            pass(2000)
        }
        assertEquals("Cart (2 pcs) 70.00 UAH", bar.text.toString())

        rubrics.requireView().findViewById<View>(R.id.cart_layout).performClick()
        // await polls until the main activity's current screen is a CartFragment that has been
        // resumed.
        val cart = await("the cart") { (main.screen() as? CartFragment)?.takeIf { it.isResumed } }
        pass(2000)
        val binding = cart.binding as CartFragmentBinding2
        // Both shop rows show the shop's name, and currencySymbolText holds the total 70.00.
        assertEquals(listOf("Coffee Point Podil", "Coffee Point Podil", "70.00"),
            listOf(binding.chooseShopText, binding.shopNameText, binding.currencySymbolText).map { it.text.toString() })
        assertEquals(View.VISIBLE, binding.footerLayout.visibility)
    }
}

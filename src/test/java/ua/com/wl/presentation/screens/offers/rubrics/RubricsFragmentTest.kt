/*
 * Opens the offers tab, rooted at the rubrics, through AppSession's rubricsAtShop1. It checks the
 * first tab's title and the offers listed on its page, then taps a row's plus and reads the cart
 * back through the app graph's interactor.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.view.View
import io.uployal.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.core.AppSession
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl

/** The offers tab under App, rooted at the rubrics: the first rubric's page lists its offers in the current shop, and its + fills the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RubricsFragmentTest : AppSession() {

    @Test
    fun theFirstRubricsPageListsItsOffersInTheCurrentShop() {
        // Destructures the helper's triple. Its first part is not needed here.
        val (_, rubrics, page) = rubricsAtShop1()
        // The stand-in's seed: rubric 1 (Coffee), the first of shop 1's, holds Espresso, Cappuccino and Flat white there.
        assertEquals("Coffee", rubrics.binding!!.tabLayout.getTabAt(0)!!.text)
        // The adapter snapshot gives the loaded items in list order, so the order is part of the
        // check.
        assertEquals(listOf("Espresso", "Cappuccino", "Flat white"), page.adapter.snapshot().items.map { it.name })
        // Checks that rows were actually laid out, since the tap below reads the first child view.
        assertTrue(page.binding!!.recyclerView.layoutManager!!.childCount > 0) // its rows laid out

        // The first row's + puts the offer in the current shop's cart.
        page.binding!!.recyclerView.layoutManager!!.getChildAt(0)!!.findViewById<View>(R.id.incTextView).performClick()
        // Read through the app graph's profileInteractorProvider and cast to the cart
        // implementation, so cart(1) can be called on it.
        val cart = graph.profileInteractorProvider.get() as CartInteractorImpl
        // The cart fills asynchronously, so await polls cart(1) until it is non-empty. Each entry
        // maps to (offer id, pre-order count), so (1, 1) means one unit of offer 1.
        assertEquals(listOf(1 to 1), await("Espresso in the cart") { runBlocking { cart.cart(1).requireValue() }.takeIf { it.isNotEmpty() } }.map { it.id to it.preOrderCounter })
    }
}

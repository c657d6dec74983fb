/*
 * Builds the cart view model through CartFragmentVMFactory on CartSession's shop, interactors and
 * stored offers. After each count change it waits until cartOffers reflects the change, then
 * checks the ordering view model's total and clears the cart. Counts are keyed by offer id: after
 * +1, +1 and +1 on offer 2, then −1 on offer 1, the cart holds one of each, so the total is 35 +
 * 55 = 90.
 */
package ua.com.wl.presentation.screens.cart

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.idleMainUntil
import ua.com.wl.presentation.screens.whileMainIdles

/** The cart's view model as CartFragmentVMFactory builds it: counts changed, the total the checkout sums, the cart cleared. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentVMTest : CartSession() {

    @Test
    fun countsChangeAndTheCheckoutSumsTheCart() {
        val vm = CartFragmentVMFactory({ context }, { Configurator(context) }, { shops }, { cart }).get() as CartFragmentVM
        // Maps each offer id to its preOrderCounter; the result is null while cartOffers has no
        // value yet.
        fun counts() = vm.cartOffers.value?.associate { it.id to it.preOrderCounter }
        vm.incOfferPreOrderCounter(1, null)
        idleMainUntil { counts() == mapOf(1 to 1) }
        vm.incOfferPreOrderCounter(1, null)
        idleMainUntil { counts() == mapOf(1 to 2) }
        vm.incOfferPreOrderCounter(2, null)
        idleMainUntil { counts() == mapOf(1 to 2, 2 to 1) }
        vm.decOfferPreOrderCounter(1, null)
        idleMainUntil { counts() == mapOf(1 to 1, 2 to 1) }

        val ordering = orderingViewModel()
        // whileMainIdles keeps the main looper running while first suspends until the total
        // reaches 90, for up to 20 seconds.
        assertEquals(90f, whileMainIdles { withTimeout(20_000) { ordering.orderTotalPrice.first { it == 90f } } })

        vm.clearCart()
        // A cleared cart is an empty list, not null.
        idleMainUntil { vm.cartOffers.value == emptyList<Any>() }
    }
}

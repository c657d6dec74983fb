/*
 * Parses numbers kept as text, binds text and prices to TextViews, and wraps Jetpack Navigation.
 * Screen results travel through SavedStateHandle: the sender calls u1, which writes into the
 * previous back stack entry, before going back; the receiver observes p0 on its current entry,
 * then calls f1 to clear it. Every navigation helper goes through navController, so a fragment
 * outside a nav host gets null or nothing happens. b1 sorts delivery prices with l0.
 */
package com.google.android.play.core.assetpacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Helpers that the minifier merged under this name; only the members the compiled files call.
 */
object c1_2 {

    /** A count kept as text ("2") as a number; none, or text that is not a whole number, counts as 0. */
    @JvmStatic
    fun m0(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    /** A money amount kept as text ("60.00") as a number; none, or text that is not a number, counts as 0. */
    @JvmStatic
    fun l0(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f

    /** The fragment's NavController, or null when it has none. */
    private fun navController(fragment: Fragment): NavController? =
        try {
            // NavHostFragment.findNavController throws IllegalStateException when no NavController
            // is found for the fragment; only that exception becomes null, and any other
            // propagates.
            NavHostFragment.findNavController(fragment)
        } catch (e: IllegalStateException) {
            null
        }

    /** The result another screen hands back under [key] (the current back stack entry's saved state). */
    @JvmStatic
    fun <T> p0(fragment: Fragment, key: String): LiveData<T>? =
        navController(fragment)?.currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

    /** Removes the result held under [key] once it has been read, so it is applied once. */
    @JvmStatic
    fun <T> f1(fragment: Fragment, key: String): T? =
        navController(fragment)?.currentBackStackEntry?.savedStateHandle?.remove<T>(key)

    /** A text binding with a fallback: [value] when it has text, else [placeholder]. */
    @JvmStatic
    fun w1(view: android.widget.TextView, value: CharSequence?, placeholder: CharSequence?) {
        // Null and "" both show the placeholder, while a blank " " is shown as it is.
        view.text = if (value.isNullOrEmpty()) placeholder else value
    }

    /** A price kept as text on a view: whole amounts without decimals, others with two. */
    @JvmStatic
    fun v1(view: android.widget.TextView, price: String?) {
        // Trimming lets " 12.5 " parse; null or unparsable text leaves amount null.
        val amount = price?.trim()?.toFloatOrNull()
        view.text = when {
            // Unparsable text is shown unchanged, and a null price clears the view.
            amount == null -> price
            // 1500.0 % 1 is 0, so it prints "1500", while 12.5 prints "12.50". String.format uses
            // the default locale, so the decimal separator may be a comma.
            amount % 1f == 0f -> String.format("%.0f", amount)
            else -> String.format("%.2f", amount)
        }
    }

    /** Hands [value] back under [key] to the screen below (the previous back stack entry's saved state), which reads it through p0. */
    @JvmStatic
    fun <T> u1(fragment: Fragment, key: String, value: T) {
        // With no previous entry, for example on the graph's first screen, nothing is stored.
        navController(fragment)?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** The screen's current destination, or null when it has no NavController. */
    @JvmStatic
    fun o0(fragment: Fragment): androidx.navigation.NavDestination? = navController(fragment)?.currentDestination

    /** A destination's label as the toolbar shows it. */
    @JvmStatic
    fun z0(destination: androidx.navigation.NavDestination): String? = destination.label?.toString()

    /**
     * A shop's delivery prices as ranges of the order total: each price holds from its own lower total up to the
     * next price's (the last has no upper bound), in the order of the lower totals.
     */
    @JvmStatic
    fun b1(shop: app.shop.model.Shop): List<app.shop.delivery.JallaLiaDeliveryPricesRange> {
        // Sorting uses the numeric lower total, so "1000" comes after "500". A missing or
        // unparsable lower total counts as 0 and sorts first, and equal totals keep their order.
        val prices = shop.permissions?.preOrderDeliveryPossiblePrices.orEmpty().sortedBy { l0(it.totalPriceFrom) }
        // Lower totals 0, 500 and 1000 give the ranges 0 to 500, 500 to 1000, and 1000 with no
        // upper total. A shop with no permissions or prices gives an empty list.
        return prices.mapIndexed { i, price ->
            app.shop.delivery.JallaLiaDeliveryPricesRange(
                deliveryPrice = price.price,
                totalPriceFrom = price.totalPriceFrom,
                totalPriceUntil = prices.getOrNull(i + 1)?.totalPriceFrom
            )
        }
    }

    /** Sets [text] on the view, or [fallback] when the text is empty (a booking without a shop asks to choose one). */
    @JvmStatic
    fun w1(view: android.widget.TextView, text: String?, fallback: String?) {
        // This is the same rule as the CharSequence overload, which is picked when both arguments
        // are typed as String.
        view.text = if (text.isNullOrEmpty()) fallback else text
    }

    /** Takes the tab's stack back to its graph's start destination (what is above it goes). */
    @JvmStatic
    fun a1(controller: NavController) {
        // With inclusive false the start destination itself stays on the stack. If it is not on
        // the back stack, nothing is popped.
        controller.popBackStack(controller.graph.startDestinationId, false)
    }

    /**
     * Navigates through [ids] in order (destinations or actions), each with [args]; an id that the
     * controller's graph can't reach from where it stands is skipped.
     */
    @JvmStatic
    fun L0(controller: NavController, ids: List<Int>, args: android.os.Bundle?) {
        // Reachability is checked before each id, from wherever the previous navigate left the
        // controller, so a list of chained actions runs one step at a time.
        ids.forEach { id ->
            val reachable = controller.currentDestination?.getAction(id) != null ||
                controller.graph.getAction(id) != null || controller.graph.findNode(id) != null
            // Unreachable ids are dropped silently, and the same args bundle goes to every step.
            if (reachable) controller.navigate(id, args)
        }
    }
}

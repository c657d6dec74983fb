/*
 * Builds a new click listener on each call; every click finds the fragment's navigation controller
 * through CoroutineUtils and navigates up one destination.
 */
package ua.com.wl.presentation.screens.cart.ordering

import util.CoroutineUtils

/** Provides the click listener that navigates up. */
internal class NavigateUpClickListener(
    private val fragment: OrderingFragment
) : () -> android.view.View.OnClickListener {
    override fun invoke(): android.view.View.OnClickListener {
        return android.view.View.OnClickListener {
            CoroutineUtils.findNavController(fragment).navigateUp()
        }
    }
}

/*
 * Small NavController helpers: lookups that give null instead of throwing when a fragment has no
 * controller, a reader for the destination label, and a pop to the current graph's start.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ua.com.wl.core.extensions.navigation.findNavControllerSafely

/** The fragment's NavController while [destinationId] is its current destination, else null (as findNavControllerSafely). */
fun Fragment.findNavController(destinationId: Int): NavController? = findNavControllerSafely(destinationId)

/** The entry of the screen on top of the fragment's back stack, or null when the fragment has no NavController. */
fun Fragment.currentBackStackEntry(): NavBackStackEntry? =
    try {
        // NavHostFragment.findNavController throws IllegalStateException for a fragment outside
        // any nav host, and the catch turns that case into null.
        NavHostFragment.findNavController(this).currentBackStackEntry
    } catch (e: IllegalStateException) {
        null
    }

/** The entry's destination label, the screen's title. */
fun NavBackStackEntry.destinationLabel(): String? = destination.label?.toString()

/** Back to the start of the current graph (the tab's first screen), leaving the screens opened on the way. */
fun NavController.navigateBack(): Boolean = popBackStack(graph.startDestinationId, false)

package ua.com.wl.core.extensions.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import com.google.android.play.core.assetpacks.c1_2

/** The destination the fragment's nav controller is on, or null when it has none. */
fun Fragment.currentNavDestination(): NavDestination? = c1_2.o0(this)

/** The destination's label, the toolbar's title. */
fun NavDestination.labelText(): String? = c1_2.z0(this)

/** The fragment's nav controller while [destinationId] is its current destination, else null. */
fun Fragment.safeNavController(destinationId: Int) = findNavControllerSafely(destinationId)

/*
 * Exposes c1_2's navigation helpers as Fragment and NavDestination extensions. Each goes through
 * the fragment's NavController and gives null or does nothing when there is none, except
 * findNavControllerOrNull, which delegates to findNavControllerSafely. A result read through
 * navigationResult is cleared afterwards with removeNavigationResult.
 */
package com.google.android.play.core.assetpacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ua.com.wl.core.extensions.navigation.findNavControllerSafely

// c1_2's navigation helpers as the extension functions the promotions list calls.

/** The destination the fragment's nav controller is on, or null when it has none. */
fun Fragment.currentNavDestination(): NavDestination? = c1_2.o0(this)

/** The destination's label, the toolbar's title. */
fun NavDestination.titleText(): String? = c1_2.z0(this)

/** The fragment's nav controller while [destinationId] is its current destination, else null. */
fun Fragment.findNavControllerOrNull(destinationId: Int): NavController? = findNavControllerSafely(destinationId)

/** The result another screen handed back under [key]. */
fun <T> Fragment.navigationResult(key: String): LiveData<T>? = c1_2.p0(this, key)

/** Removes the result held under [key] once read. */
fun Fragment.removeNavigationResult(key: String) {
    // Any only fills f1's type parameter; the removed value f1 returns is dropped.
    c1_2.f1<Any>(this, key)
}

/*
 * Checks the current destination before handing out the controller, so double taps and late
 * callbacks can't navigate.
 */
package ua.com.wl.core.extensions.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The fragment's nav controller while [destinationId] is its current destination, else null: a second tap or a
 * late result can't navigate from a screen that has already been left.
 */
fun Fragment.findNavControllerSafely(destinationId: Int): NavController? =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        // A fragment outside any nav host makes the lookup throw; that case also gives null.
        null
    }?.takeIf { it.currentDestination?.id == destinationId }

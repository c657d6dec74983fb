package ua.com.wl.core.extensions.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.play.core.assetpacks.c1_2

/**
 * The fragment's nav controller while [destinationId] is its current destination, else null: a second tap or a
 * late result can't navigate from a screen that has already been left.
 */
fun Fragment.findNavControllerSafely(destinationId: Int): NavController? =
    c1_2.g0(this, destinationId)

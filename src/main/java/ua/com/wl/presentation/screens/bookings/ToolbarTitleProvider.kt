/*
 * The title comes from c1_2.o0 on the fragment, then c1_2.z0, and is null if o0 returns null.
 */
package ua.com.wl.presentation.screens.bookings

import com.google.android.play.core.assetpacks.c1_2

class ToolbarTitleProvider(private val fragment: BookingsFragment) : () -> String? {
    override fun invoke(): String? = c1_2.o0(fragment)?.let { c1_2.z0(it) }
}

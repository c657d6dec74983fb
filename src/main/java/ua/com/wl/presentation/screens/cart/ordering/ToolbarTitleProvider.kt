/*
 * Returns c1_2.z0 applied to c1_2.o0(fragment), or null when o0 returns null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import com.google.android.play.core.assetpacks.c1_2

/** Provides the toolbar title. */
internal class ToolbarTitleProvider(
    private val fragment: OrderingFragment
) : () -> String? {
    override fun invoke(): String? {
        return c1_2.o0(fragment)?.let { c1_2.z0(it) }
    }
}

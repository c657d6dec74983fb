/*
 * Adapts an AlertDialog callback so it starts the home fragment's suspend login routine, ignoring
 * the dialog argument.
 */
package ua.com.wl.presentation.screens.home

import androidx.appcompat.app.AlertDialog as e_2
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class ShowLoginWithoutDialog2(private val homeFragment: HomeFragment) : Lambda<Unit>(1), (e_2) -> Unit {
    override fun invoke(it: e_2) {
        // The fragment's lifecycle scope cancels this coroutine once the fragment is destroyed.
        homeFragment.lifecycleScope.launch {
            homeFragment.showLoginWithoutDialogSuspend()
        }
    }
}

/*
 * Starts sign-out at once in a coroutine, which is cancelled along with the fragment's lifecycle.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun PreOrdersFragment.attachSignOutListener(client: View) {
    lifecycleScope.launch {
        signOutCoroutine()
    }
}

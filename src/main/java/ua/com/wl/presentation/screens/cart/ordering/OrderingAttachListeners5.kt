/*
 * Launches attachListeners5Launch in the fragment's lifecycleScope, so the payment-type sheet,
 * which first fetches the shop, can be opened from non-suspending code.
 */
package ua.com.wl.presentation.screens.cart.ordering

import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

internal fun OrderingFragment.attachListeners5() {
    lifecycleScope.launch { attachListeners5Launch() }
}

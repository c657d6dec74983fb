/*
 * Launches attachListeners4Launch in the fragment's lifecycleScope, so its suspending shop fetch
 * can start from non-suspending code.
 */
package ua.com.wl.presentation.screens.cart.ordering

import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

internal fun OrderingFragment.attachListeners4() {
    lifecycleScope.launch { attachListeners4Launch() }
}

/*
 * Turns push off through the view model's auth repository and returns that call's Result.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import kotlinx.coroutines.coroutineScope
import ua.com.wl.dlp.domain.Result

internal suspend fun PreOrdersFragmentVM.signOut(): Result<Boolean> = coroutineScope {
    autoLoginSwitch.setPushEnabled(false)
}

/*
 * Runs the action once on one value, with this scope as receiver.
 */
package ua.com.wl.utils

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.launchAndCollectInAction(
    value: T,
    action: suspend CoroutineScope.(T) -> Unit
) {
    action(value)
}

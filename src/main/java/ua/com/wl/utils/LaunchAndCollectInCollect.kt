/*
 * Collects the flow and runs the action for each value, and collectLatest cancels a still-running
 * action when a newer value arrives.
 */
package ua.com.wl.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> CoroutineScope.launchAndCollectInCollect(
    flow: Flow<T>,
    action: suspend CoroutineScope.(T) -> Unit
) {
    flow.collectLatest { value ->
        launchAndCollectInAction(value, action)
    }
}

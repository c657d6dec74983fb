/*
 * Collects a flow only while the owner's lifecycle is at least minActiveState. repeatOnLifecycle
 * cancels collection below that state and restarts it from the start when the state returns, and
 * the call suspends until the lifecycle is destroyed.
 */
package ua.com.wl.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.launchAndCollectInLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    thisLaunchAndCollectIn: Flow<T>,
    action: suspend CoroutineScope.(T) -> Unit
) {
    owner.repeatOnLifecycle(minActiveState) {
        launchAndCollectInCollect(thisLaunchAndCollectIn, action)
    }
}

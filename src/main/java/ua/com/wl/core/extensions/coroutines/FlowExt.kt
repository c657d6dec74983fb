/*
 * Helpers that adapt coroutine flows: one turns a flow into LiveData, one drops items arriving too
 * soon after the last emitted item, and one merges several flows.
 */
package ua.com.wl.core.extensions.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import ua.com.wl.utils.collectMultipleOuter

fun <T> Flow<T>.asLatestLiveData(context: CoroutineContext): LiveData<T> {
    // The 5000 ms timeout keeps the flow collected for five seconds after the last observer
    // leaves, and collectLatest cancels a still-pending emit when a newer item arrives.
    return liveData(context, 5000) { collectLatest { emit(it) } }
}

fun <T> Flow<T>.throttleFirst(duration: Long): Flow<T> {
    if (duration == 0L) return this

    return flow {
        // Because last starts at zero, the first item normally passes. With duration 300 and items
        // at 1000, 1200 and 1400 ms, only 1000 and 1400 are emitted.
        var last = 0L
        collect {
            val time = System.currentTimeMillis()
            if (time - last > duration) {
                last = time
                emit(it)
            }
        }
    }
}

/**
 * One flow of every item the given flows emit, each collected in its own coroutine.
 */
fun <T> collectMultiple(vararg flows: Flow<T>): Flow<T> = channelFlow { collectMultipleOuter(flows) }

package ua.com.wl.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Returns right after launching; the children finish inside the producer scope, which waits for
 * them before closing.
 */
internal suspend fun <T> ProducerScope<T>.collectMultipleOuter(
    flows: Array<out Flow<T>>
) {
    // each flow is collected in its own coroutine into the shared channel
    flows.forEach { flow ->
        launch { collectMultipleInner(flow) }
    }
}

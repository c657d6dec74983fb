/*
 * Sends each value of one flow into this producer's channel, in order.
 */
package ua.com.wl.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> ProducerScope<T>.collectMultipleInner(
    flows: Flow<T>
) {
    flows.collect { send(it) }
}

/*
 * Forwards each value of a collected flow into a channel, suspending while the channel cannot
 * accept it.
 */
package ua.com.wl.core.extensions.widgets

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class ClickChannelForwarder(
    private val channel: SendChannel<Unit>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        channel.send(value)
    }
}

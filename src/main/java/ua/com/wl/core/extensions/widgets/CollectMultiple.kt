package ua.com.wl.core.extensions.widgets

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Iterate over the values of flows array by broadcasting every
 * received item to the channel
 */
internal fun ProducerScope<Unit>.collectMultiple(
    flows: Array<Flow<Unit>>
) {
    // Each flow gets its own coroutine in the producer scope, so a slow flow does not block the
    // others.
    flows.forEach { flow ->
        launch {
            flow.collect(ClickChannelForwarder(this@collectMultiple))
        }
    }
}

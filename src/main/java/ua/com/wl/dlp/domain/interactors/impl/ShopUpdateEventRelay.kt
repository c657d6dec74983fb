/*
 * Forwards each shop update event it receives to the given events center, publishing it unchanged,
 * so it can serve as a function callback.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.event.EventType
import app.event.ShopUpdateEvent
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter

internal class ShopUpdateEventRelay(private val eventsCenter: EventsCenter<EventType>) : (ShopUpdateEvent) -> Unit {
    override fun invoke(p1: ShopUpdateEvent) {
        eventsCenter.publish(p1)
    }
}

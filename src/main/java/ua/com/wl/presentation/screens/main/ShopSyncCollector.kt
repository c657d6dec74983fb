package ua.com.wl.presentation.screens.main

import app.event.EventType
import app.event.ShopUpdateEvent
import kotlinx.coroutines.flow.FlowCollector
import ua.com.wl.data.workers.ConsumerSyncWorker

/**
 * Bridges events from the events center to background work; event types other than
 * ShopUpdateEvent.Selected are ignored.
 */
class ShopSyncCollector(private val activity: MainActivity) : FlowCollector<EventType> {

    override suspend fun emit(value: EventType) {

        when (value) {

            is ShopUpdateEvent.Selected ->
                ConsumerSyncWorker.WorkScheduler.enqueue(activity.applicationContext, ConsumerSyncWorker.WorkStep.CURRENT_SHOP_DATA_SYNC)
        }
    }
}

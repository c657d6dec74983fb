/*
 * Both calls go through updateUnreadCount. It reads the stored profile and works out the new
 * counter from the old one. Only when the value differs does it save a copy of the profile and
 * pass the counter to notifier.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import app.event.NotificationEvent
import app.notifications.NotificationCounts
import notificationrequests.NotificationReadRequest
import ua.com.wl.dlp.data.db.UployalDatabase

/**
 * Keeps the stored profile's unread-notifications counter in line with the notification calls and emits
 * NotificationsCounterEvent when it changes; with no stored profile nothing is written or emitted.
 */
class HistoryAssistant(
    private val database: UployalDatabase,
    private val notifier: suspend (NotificationEvent) -> Unit
) {

    private suspend fun updateUnreadCount(count: (Int?) -> Int?) {
        // The read, the comparison and the write happen in one Room transaction, so two updates
        // can't both start from the same old count. notifier also runs inside it.
        database.withTransaction {
            val profile = database.getOrderDao().getShop() ?: return@withTransaction
            // Take a read request with 3 ids: 5 becomes 2, 2 becomes 0 (clamped by maxOf), and
            // null stays null.
            val unread = count(profile.unreadNotificationsCount)
            // An unchanged value, including null to null, writes nothing and emits nothing.
            if (unread != profile.unreadNotificationsCount) {
                database.getOrderDao().insertShop(profile.copy(unreadNotificationsCount = unread))
                notifier(NotificationEvent.NotificationsCounterEvent(unread))
            }
        }
    }

    /** The server's unread count, as the notifications page reports it. */
    suspend fun processNotificationsResponse(response: NotificationCounts) =
        updateUnreadCount { response.notificationUnreadCount }

    /** The notifications marked read leave the unread count. */
    suspend fun processNotificationsRequest(request: NotificationReadRequest) =
        updateUnreadCount { unread -> unread?.let { maxOf(0, it - request.ids.size) } }
}

/*
 * Sealed row types for a notifications list: wrapped responses and date separators.
 */
package ua.com.wl.presentation.screens.history.notifications

import app.notifications.NotificationResponse

sealed class NotificationItem {
    data class ListItem(val item: NotificationResponse?) : NotificationItem()
    data class SeparatorItem(val date: String?) : NotificationItem()
}

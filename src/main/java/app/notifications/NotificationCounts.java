package app.notifications;

import api.response.PagedResult;

import com.google.gson.annotations.SerializedName;

/**
 * Paged notification list plus the total, read and unread counters from the same response.
 */
public final class NotificationCounts extends PagedResult<NotificationResponse> {
    @SerializedName("notification_count")
    private int notificationCount;
    @SerializedName("notification_read_count")
    private int notificationReadCount;
    @SerializedName("notification_unread_count")
    private int notificationUnreadCount;

    protected NotificationCounts() {
        // The items start empty (the Kotlin constructor refuses null) and the paging fields null; JSON reading fills them.
        super(java.util.Collections.emptyList(), null, null, null, null, null, null);
    }

    public int getNotificationUnreadCount() {
        return notificationUnreadCount;
    }
}

package notificationrequests

import com.google.gson.annotations.SerializedName

/** Marks the notifications with these ids as read. */
data class NotificationReadRequest(
    @SerializedName("ids") val ids: List<Int>
)

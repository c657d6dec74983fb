package push

import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType

/**
 * The push part of a stored notification (the notifications table's data_* columns): its type,
 * badge, sound, click action and the id of the object it points at; each may be absent.
 */
data class PushData(
    val type: PushType? = null,
    val badge: String? = null,
    val sound: String? = null,
    val clickAction: String? = null,
    val targetObjectId: Int? = null
)

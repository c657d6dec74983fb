/*
 * Holds one notification record: text given directly or as a localization key with arguments, read
 * state, timestamps and attached push data.
 */
package notification

import push.PushData

data class Notification2(
    val id: Int,
    val type: String?,
    val objectId: Int?,
    val objectContentTypeId: Int?,
    val title: String?,
    val titleLocKey: String?,
    val titleLocArgs: List<String>?,
    val body: String?,
    val bodyLocKey: String?,
    val bodyLocArgs: List<String>?,
    val sound: String?,
    val imageUrl: String?,
    val clickAction: String?,
    val isRead: Boolean?,
    val createdAt: String?,
    val markedAsReadAt: String?,
    val notificationData: PushData?
) {
    /**
     * Declared in the body, so position is left out of equals, hashCode and copy; it stays -1
     * until assigned.
     */
    var position: Int = -1

    /**
     * Overrides the generated toString to print the name Notification rather than Notification2,
     * and leaves position out.
     */
    override fun toString(): String {
        return "Notification(id=$id, type=$type, objectId=$objectId, objectContentTypeId=$objectContentTypeId, " +
            "title=$title, titleLocKey=$titleLocKey, titleLocArgs=$titleLocArgs, body=$body, " +
            "bodyLocKey=$bodyLocKey, bodyLocArgs=$bodyLocArgs, sound=$sound, imageUrl=$imageUrl, " +
            "clickAction=$clickAction, isRead=$isRead, createdAt=$createdAt, markedAsReadAt=$markedAsReadAt, " +
            "notificationData=$notificationData)"
    }
}

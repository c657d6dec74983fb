/*
 * Holds one notification parsed by Gson, with each property bound to its snake_case JSON key, such
 * as target_object_id to objectId and read_at to markedAsReadAt. Localisation key and argument
 * pairs sit beside the plain title and body.
 */
package app.notifications

import com.google.gson.annotations.SerializedName as JsonKey
import app.notification.NotificationData

/**
 * Only id, the target ids, clickAction, isRead, createdAt and notificationData are declared
 * non-null.
 */
data class NotificationResponse (
    @JsonKey("id")
    val id: Int,

    @JsonKey("type")
    val type: String?,

    @JsonKey("target_object_id")
    val objectId: Int,

    @JsonKey("target_object_content_type_id")
    val objectContentTypeId: Int,

    @JsonKey("title")
    val title: String?,

    @JsonKey("title_loc_key")
    val titleLocKey: String?,

    @JsonKey("title_loc_args")
    val titleLocArgs: List<String>?,

    @JsonKey("body")
    val body: String?,

    @JsonKey("body_loc_key")
    val bodyLocKey: String?,

    @JsonKey("body_loc_args")
    val bodyLocArgs: List<String>?,

    @JsonKey("sound")
    val sound: String?,

    @JsonKey("image_url")
    val imageUrl: String?,

    @JsonKey("click_action")
    val clickAction: String,

    @JsonKey("is_read")
    val isRead: Boolean,

    @JsonKey("created_at")
    val createdAt: String,

    @JsonKey("read_at")
    val markedAsReadAt: String?,

    @JsonKey("data")
    val notificationData: NotificationData
)

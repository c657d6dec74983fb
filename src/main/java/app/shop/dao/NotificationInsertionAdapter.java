package app.shop.dao;

import androidx.room.h_2;
import conversion.ListConverter;
import notification.Notification;
import push.PushData;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType;

/**
 * Room insertion adapter for the notifications table. Statement slots 1–22 follow the column order
 * in the SQL.
 */
public final class NotificationInsertionAdapter extends h_2 {
    public final NotificationsDaoImpl converters;

    @Override // androidx.room.h_2
    public final String c() {
        // OR REPLACE means a notification with an existing id overwrites the stored row.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`object_id`,`object_content_type_id`,`title`,`title_loc_key`,`title_loc_args`,`body`,`body_loc_key`,`body_loc_args`,`sound`,`image_url`,`click_action`,`is_read`,`created_at`,`read_at`,`index_in_response`,`data_type`,`data_badge`,`data_sound`,`data_click_action`,`data_target_object_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.h_2
    public final void e(h2.f_2 statement, Object obj) {
        Notification notification = (Notification) obj;
        statement.W(1, (long) notification.id);
        String type = notification.type;
        if (type == null) {
            statement.x0(2);
        } else {
            statement.B(2, type);
        }
        Integer objectId = notification.objectId;
        if (objectId == null) {
            statement.x0(3);
        } else {
            statement.W(3, (long) objectId.intValue());
        }
        Integer objectContentTypeId = notification.objectContentTypeId;
        if (objectContentTypeId == null) {
            statement.x0(4);
        } else {
            statement.W(4, (long) objectContentTypeId.intValue());
        }
        String title = notification.title;
        if (title == null) {
            statement.x0(5);
        } else {
            statement.B(5, title);
        }
        String titleLocKey = notification.titleLocKey;
        if (titleLocKey == null) {
            statement.x0(6);
        } else {
            statement.B(6, titleLocKey);
        }
        // The localisation argument lists are stored as converted strings; a null result binds
        // NULL.
        String titleLocArgs = ListConverter.fromList(notification.titleLocArgs);
        if (titleLocArgs == null) {
            statement.x0(7);
        } else {
            statement.B(7, titleLocArgs);
        }
        String body = notification.body;
        if (body == null) {
            statement.x0(8);
        } else {
            statement.B(8, body);
        }
        String bodyLocKey = notification.bodyLocKey;
        if (bodyLocKey == null) {
            statement.x0(9);
        } else {
            statement.B(9, bodyLocKey);
        }
        String bodyLocArgs = ListConverter.fromList(notification.bodyLocArgs);
        if (bodyLocArgs == null) {
            statement.x0(10);
        } else {
            statement.B(10, bodyLocArgs);
        }
        String sound = notification.sound;
        if (sound == null) {
            statement.x0(11);
        } else {
            statement.B(11, sound);
        }
        String imageUrl = notification.imageUrl;
        if (imageUrl == null) {
            statement.x0(12);
        } else {
            statement.B(12, imageUrl);
        }
        String clickAction = notification.clickAction;
        if (clickAction == null) {
            statement.x0(13);
        } else {
            statement.B(13, clickAction);
        }
        Boolean isRead = notification.isRead;
        Integer targetObjectId = null;
        // isRead is stored as 1, 0 or NULL.
        Integer readValue = isRead == null ? null : Integer.valueOf(isRead.booleanValue() ? 1 : 0);
        if (readValue == null) {
            statement.x0(14);
        } else {
            statement.W(14, (long) readValue.intValue());
        }
        String createdAt = notification.createdAt;
        if (createdAt == null) {
            statement.x0(15);
        } else {
            statement.B(15, createdAt);
        }
        String markedAsReadAt = notification.markedAsReadAt;
        if (markedAsReadAt == null) {
            statement.x0(16);
        } else {
            statement.B(16, markedAsReadAt);
        }
        // position is a primitive and is always bound; it fills the index_in_response column.
        statement.W(17, (long) notification.position);
        PushData pushData = notification.notificationData;
        // A null push data group binds NULL into slots 18–22, so no parameter is left unbound.
        if (pushData != null) {
            PushType pushType = pushData.type;
            // The push type is stored by its enum name; renaming a constant breaks rows that are
            // already stored.
            String typeName = pushType == null ? null : pushType.name();
            if (typeName == null) {
                statement.x0(18);
            } else {
                statement.B(18, typeName);
            }
            String badge = pushData.badge;
            if (badge == null) {
                statement.x0(19);
            } else {
                statement.B(19, badge);
            }
            String pushSound = pushData.sound;
            if (pushSound == null) {
                statement.x0(20);
            } else {
                statement.B(20, pushSound);
            }
            String pushClickAction = pushData.clickAction;
            if (pushClickAction == null) {
                statement.x0(21);
            } else {
                statement.B(21, pushClickAction);
            }
            // targetObjectId starts as null and is set only when the push data carries one.
            // Otherwise slot 22 is bound to NULL.
            Integer pushTargetObjectId = pushData.targetObjectId;
            if (pushTargetObjectId != null) {
                targetObjectId = Integer.valueOf(pushTargetObjectId.intValue());
            }
            if (targetObjectId == null) {
                statement.x0(22);
            } else {
                statement.W(22, (long) targetObjectId.intValue());
            }
        } else {
            statement.x0(18);
            statement.x0(19);
            statement.x0(20);
            statement.x0(21);
            statement.x0(22);
        }
    }

    public NotificationInsertionAdapter(NotificationsDaoImpl converterUtil, UployalDatabase database) {
        super(database, 1);
        this.converters = converterUtil;
    }
}

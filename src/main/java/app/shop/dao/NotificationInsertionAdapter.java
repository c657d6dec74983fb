/*
 * Writes one Notification2 entity into the notifications table for Room. createQuery returns an
 * insert with twenty-two placeholders, and bind fills them from a single notification per call, in
 * column order. Plain fields fill columns 1 to 17, and the title and body argument lists are
 * stored as the string that ListConverter.fromList returns. The embedded PushData fills the five
 * data_ columns, which are all NULL when that object is absent.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import converters.ListConverter;
import notification.Notification2;
import push.PushData;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType;

public final class NotificationInsertionAdapter extends EntityInsertionAdapter {
    public final NotificationsDaoImpl converters;

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE deletes any stored row that conflicts on a unique constraint and inserts the
        // new one in its place. Saving a conflicting notification again therefore overwrites its
        // read state and position rather than failing.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`object_id`,`object_content_type_id`,`title`,`title_loc_key`,`title_loc_args`,`body`,`body_loc_key`,`body_loc_args`,`sound`,`image_url`,`click_action`,`is_read`,`created_at`,`read_at`,`index_in_response`,`data_type`,`data_badge`,`data_sound`,`data_click_action`,`data_target_object_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Notification2 notification = (Notification2) obj;
        // getId returns a primitive, so column 1 always receives a number and never NULL.
        statement.bindLong(1, (long) notification.getId());
        String type = notification.getType();
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        Integer objectId = notification.getObjectId();
        if (objectId == null) {
            statement.bindNull(3);
        } else {
            // The Integer is unboxed only after the null check, so a missing object id is bound as
            // NULL instead of throwing NullPointerException.
            statement.bindLong(3, (long) objectId.intValue());
        }
        Integer objectContentTypeId = notification.getObjectContentTypeId();
        if (objectContentTypeId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, (long) objectContentTypeId.intValue());
        }
        String title = notification.getTitle();
        if (title == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, title);
        }
        String titleLocKey = notification.getTitleLocKey();
        if (titleLocKey == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, titleLocKey);
        }
        // The localization arguments are flattened to a single string. A null result from the
        // converter is bound as NULL.
        String titleLocArgs = ListConverter.fromList(notification.getTitleLocArgs());
        if (titleLocArgs == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, titleLocArgs);
        }
        String body = notification.getBody();
        if (body == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, body);
        }
        String bodyLocKey = notification.getBodyLocKey();
        if (bodyLocKey == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, bodyLocKey);
        }
        String bodyLocArgs = ListConverter.fromList(notification.getBodyLocArgs());
        if (bodyLocArgs == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, bodyLocArgs);
        }
        String sound = notification.getSound();
        if (sound == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sound);
        }
        String imageUrl = notification.getImageUrl();
        if (imageUrl == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, imageUrl);
        }
        String clickAction = notification.getClickAction();
        if (clickAction == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, clickAction);
        }
        Boolean isRead = notification.isRead();
        // Stays null unless the push data below carries a target id, which makes column 22 NULL by
        // default.
        Integer targetObjectId = null;
        // isRead becomes 1 for true, 0 for false, and NULL when it is unknown.
        Integer readValue = isRead == null ? null : Integer.valueOf(isRead.booleanValue() ? 1 : 0);
        if (readValue == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, (long) readValue.intValue());
        }
        String createdAt = notification.getCreatedAt();
        if (createdAt == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, createdAt);
        }
        // The marked-as-read time is stored in the read_at column.
        String markedAsReadAt = notification.getMarkedAsReadAt();
        if (markedAsReadAt == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, markedAsReadAt);
        }
        // The position is stored in index_in_response.
        statement.bindLong(17, (long) notification.getPosition());
        PushData pushData = notification.getNotificationData();
        if (pushData != null) {
            PushType pushType = pushData.getType();
            // The enum is stored by its constant name, so renaming a PushType constant changes the
            // text written for new rows but not the text in existing ones.
            String typeName = pushType == null ? null : pushType.name();
            if (typeName == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, typeName);
            }
            String badge = pushData.getBadge();
            if (badge == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, badge);
            }
            String pushSound = pushData.getSound();
            if (pushSound == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, pushSound);
            }
            String pushClickAction = pushData.getClickAction();
            if (pushClickAction == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, pushClickAction);
            }
            Integer pushTargetObjectId = pushData.getTargetObjectId();
            if (pushTargetObjectId != null) {
                targetObjectId = Integer.valueOf(pushTargetObjectId.intValue());
            }
            if (targetObjectId == null) {
                statement.bindNull(22);
            } else {
                statement.bindLong(22, (long) targetObjectId.intValue());
            }
        } else {
            // With no push data, columns 18 to 22 are each bound to NULL explicitly so that every
            // placeholder has a value.
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
        }
    }

    /**
     * The database goes to the superclass, which prepares the statement from createQuery. The DAO
     * argument is only kept in converters.
     */
    public NotificationInsertionAdapter(NotificationsDaoImpl converterUtil, UployalDatabase database) {
        super(database);
        this.converters = converterUtil;
    }
}

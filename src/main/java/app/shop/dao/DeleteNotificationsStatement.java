/*
 * Supplies Room with a reusable statement that deletes every notifications row, since WHERE 1 = 1
 * matches each row.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteNotificationsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM notifications WHERE 1 = 1";
    }

    public DeleteNotificationsStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }
}

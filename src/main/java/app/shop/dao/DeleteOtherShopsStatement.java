/*
 * Reusable Room statement that deletes every shops row except the one whose id is bound to its
 * single placeholder.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteOtherShopsStatement extends SharedSQLiteStatement {
    public DeleteOtherShopsStatement(UployalDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM shops WHERE id != ?";
    }
}

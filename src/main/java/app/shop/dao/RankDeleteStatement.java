/*
 * Reusable Room statement that deletes rank rows whose uuid equals zero; it binds no arguments.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class RankDeleteStatement extends SharedSQLiteStatement {
    public RankDeleteStatement(UployalDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM rank where uuid = 0";
    }
}

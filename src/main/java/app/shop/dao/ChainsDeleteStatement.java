/*
 * Reusable Room statement that deletes every row of the chains table whose id differs from the
 * bound argument.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class ChainsDeleteStatement extends SharedSQLiteStatement {
    public ChainsDeleteStatement(UployalDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM chains WHERE id != ?";
    }
}

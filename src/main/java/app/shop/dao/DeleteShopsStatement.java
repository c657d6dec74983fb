/*
 * Removes every row of the shops table with an argument-free statement that Room can compile once
 * and reuse.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteShopsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM shops";
    }

    public DeleteShopsStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }
}

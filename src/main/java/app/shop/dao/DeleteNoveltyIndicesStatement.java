/*
 * Statement that empties indices_in_novelties; WHERE 1 = 1 is true for every row, so all rows go
 * and nothing needs binding.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteNoveltyIndicesStatement extends SharedSQLiteStatement {
    public DeleteNoveltyIndicesStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM indices_in_novelties WHERE 1 = 1";
    }
}

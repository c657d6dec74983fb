/*
 * Statement that wipes indices_in_search entirely; WHERE 1 = 1 matches every row, and no argument
 * is bound.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteSearchIndicesStatement extends SharedSQLiteStatement {
    public DeleteSearchIndicesStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM indices_in_search WHERE 1 = 1";
    }
}

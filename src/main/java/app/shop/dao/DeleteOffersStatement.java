/*
 * Statement with no WHERE clause and no parameters, so each run removes every row of the offers
 * table.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteOffersStatement extends SharedSQLiteStatement {
    public DeleteOffersStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        delete FROM offers\n        ";
    }
}

/*
 * Holds the reusable Room statement that empties indices_in_favourites; WHERE 1 = 1 matches every
 * row, so no argument is bound.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class ClearFavouriteIndicesStatement extends SharedSQLiteStatement {
    public ClearFavouriteIndicesStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM indices_in_favourites WHERE 1 = 1";
    }
}

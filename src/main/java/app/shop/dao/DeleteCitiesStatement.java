/*
 * Holds a reusable Room delete statement that removes every row of the cities table whose id
 * differs from the single bound value.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteCitiesStatement extends SharedSQLiteStatement {
    public DeleteCitiesStatement(UployalDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "DELETE FROM cities WHERE id != ?";
        return query;
    }
}

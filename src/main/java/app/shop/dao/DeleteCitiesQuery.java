/*
 * Reusable Room statement that deletes every row of the cities table each time it is executed.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteCitiesQuery extends SharedSQLiteStatement {
    public DeleteCitiesQuery(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM cities";
    }
}

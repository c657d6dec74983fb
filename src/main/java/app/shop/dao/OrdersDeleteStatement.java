/*
 * Room shared statement whose SQL deletes every row in the orders table, because its WHERE
 * condition is always true.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class OrdersDeleteStatement extends SharedSQLiteStatement {
    /**
     * The compiled statement is shared and reused across executions on this database.
     */
    public OrdersDeleteStatement(UployalDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM orders WHERE 1 = 1";
    }
}

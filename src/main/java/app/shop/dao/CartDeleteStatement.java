/*
 * Removes every cart row whose shop_id equals the single bound parameter, as one reusable Room
 * statement.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class CartDeleteStatement extends SharedSQLiteStatement {
    public CartDeleteStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cart WHERE shop_id = ?";
    }
}

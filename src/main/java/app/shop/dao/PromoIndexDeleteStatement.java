/*
 * Clears every row of indices_in_promos; WHERE 1 = 1 matches all rows, and the statement takes no
 * parameters.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class PromoIndexDeleteStatement extends SharedSQLiteStatement {
    public PromoIndexDeleteStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM indices_in_promos WHERE 1 = 1";
    }
}

/*
 * Clears every row of cities_chains_shops with a statement that takes no arguments, so Room can
 * compile it once and reuse it.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteCityChainShopsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM cities_chains_shops";
    }

    public DeleteCityChainShopsStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }
}

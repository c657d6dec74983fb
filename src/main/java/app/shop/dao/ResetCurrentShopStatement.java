/*
 * Supplies a reusable Room update that clears is_current_shop on cities_chains_shops rows whose
 * city_id matches the first city with is_native = 1; with no such city the subquery is NULL and
 * nothing changes.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class ResetCurrentShopStatement extends SharedSQLiteStatement {
    public ResetCurrentShopStatement(UployalDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "\n" +
                "        UPDATE cities_chains_shops\n" +
                "        SET is_current_shop = 0\n" +
                "        WHERE city_id = (SELECT city.id FROM cities AS city WHERE city.is_native = 1 LIMIT 1)\n" +
                "    ";
        return query;
    }
}

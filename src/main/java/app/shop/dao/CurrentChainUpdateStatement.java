/*
 * Reusable Room UPDATE for the first city with is_native = 1: each of its cities_chains_shops rows
 * gets is_current_chain set to whether its chain_id equals the bound argument, 1 on a match and 0
 * otherwise.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class CurrentChainUpdateStatement extends SharedSQLiteStatement {
    public CurrentChainUpdateStatement(UployalDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE cities_chains_shops\n        SET is_current_chain = (SELECT chain_id = ?)\n        WHERE city_id = (SELECT city.id FROM cities AS city WHERE city.is_native = 1 LIMIT 1)\n    ";
    }
}

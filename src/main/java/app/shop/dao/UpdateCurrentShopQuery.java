/*
 * Reusable Room update that sets is_current_shop to 1 for the shop whose id matches and to 0 for
 * the other rows in scope.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class UpdateCurrentShopQuery extends SharedSQLiteStatement {
    public UpdateCurrentShopQuery(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Four positional parameters, in order: shop id, chain flag, a value that skips the
        // pending test when true, and pending flag. Only rows in the first native city are
        // touched.
        return "\n        UPDATE cities_chains_shops\n        SET is_current_shop = (SELECT shop_id = ?)\n        WHERE city_id = (SELECT city.id FROM cities AS city WHERE city.is_native = 1 LIMIT 1)\n        AND COALESCE(is_current_chain, 0) = ?\n        AND (? OR is_pending_shop = ?)\n    ";
    }
}

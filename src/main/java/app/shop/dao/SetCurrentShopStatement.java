/*
 * Room statement, reused across calls, that marks which shop is current in the native city. It
 * updates every cities_chains_shops row of that city that matches the chain and pending filters.
 * is_current_shop is set to 1 for the row whose shop_id equals the shop chosen by the inner
 * subquery, and 0 for the others. If the subquery finds no shop, the comparison with NULL stores
 * NULL.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class SetCurrentShopStatement extends SharedSQLiteStatement {

    public SetCurrentShopStatement(final UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        // Parameters 1 to 3 filter the inner subquery and 4 to 6 filter the outer update. In each
        // group a true second parameter makes the pending test pass, so the third parameter is
        // ignored.
        return "\n        UPDATE cities_chains_shops\n        SET is_current_shop = (SELECT shop_id = \n                                        (\n                                            SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain\n                                            INNER JOIN cities AS city\n                                            ON shopChain.city_id = city.id\n                                            WHERE city.is_native = 1\n                                            AND COALESCE(shopChain.is_current_chain, 0) = ?\n                                            AND (? OR shopChain.is_pending_shop = ?)\n                                        )\n        )\n        WHERE city_id = (SELECT city.id FROM cities AS city WHERE city.is_native = 1 LIMIT 1)\n        AND COALESCE(is_current_chain, 0) = ?\n        AND (? OR is_pending_shop = ?)\n    ";
    }
}

/*
 * Adds one unit of an offer to a shop's cart, creating the row or replacing it with increased
 * counters.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class CartUpsertStatement extends SharedSQLiteStatement {
    public CartUpsertStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        // Bind order is shop, offer, shop, offer, shop, offer, weight, weight; with no row, each
        // subquery is NULL, so COALESCE gives 1 and the weight; existing counter 2, weight 0.5,
        // adding 0.25 gives 3 and 0.75.
        return "\n        INSERT OR REPLACE INTO cart (shop_id, offer_id, order_counter,order_counter_weight)\n        VALUES (\n            ?, \n            ?, \n            COALESCE((SELECT order_counter FROM cart WHERE shop_id = ? AND offer_id = ?) + 1, 1),\n            COALESCE((SELECT order_counter_weight FROM cart WHERE shop_id = ? AND offer_id = ?) + ?, ?)\n        )\n        ";
    }
}

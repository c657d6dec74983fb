/*
 * Statement that lowers one cart item's order counter by one and its weight by the first bound
 * value, for the shop and offer bound second and third.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DecrementCartCounterStatement extends SharedSQLiteStatement {
    public DecrementCartCounterStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The order_counter > 0 guard makes it a no-op at zero, so a counter of 0 and its weight
        // stay unchanged.
        return "\n        UPDATE cart\n        SET order_counter = order_counter - 1,\n        order_counter_weight = order_counter_weight - ?\n        WHERE shop_id = ?\n        AND offer_id = ?\n        AND order_counter > 0\n       \n        ";
    }
}

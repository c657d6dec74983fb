/*
 * Statement that deletes the cart row for the shop and offer bound first and second, but only once
 * its order counter has reached 0, so items still counted are kept.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteEmptyCartItemStatement extends SharedSQLiteStatement {
    public DeleteEmptyCartItemStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        DELETE FROM cart \n        WHERE shop_id = ? \n        AND offer_id = ? \n        AND order_counter = 0\n        ";
    }
}

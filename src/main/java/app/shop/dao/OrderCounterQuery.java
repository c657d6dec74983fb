/*
 * Looks up a single cart row and maps it to a Cart, as a Callable that Room can run off the
 * calling thread. The cursor is opened on the DAO's database and only its first row is read. The
 * prepared query is released when this object is finalized, not after each call.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.shop.model.Cart;

public final class OrderCounterQuery implements Callable {
    public final CartDaoImpl dao;
    public final RoomSQLiteQuery query;

    public OrderCounterQuery(CartDaoImpl cartDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cartDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // false means the result is not copied into a separate cursor, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int shopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
            int offerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id");
            int orderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_counter");
            int orderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_counter_weight");
            Float orderCounterWeight = null;
            Cart cart = null;
            // Only the first row is used; an empty result returns null and any further rows are
            // ignored.
            if (cursor.moveToFirst()) {
                int shopId = cursor.getInt(shopIdIndex);
                int offerId = cursor.getInt(offerIdIndex);
                int orderCounter = cursor.getInt(orderCounterIndex);
                // A NULL weight stays null, while the other three columns are read as plain ints.
                if (!cursor.isNull(orderCounterWeightIndex)) {
                    orderCounterWeight = Float.valueOf(cursor.getFloat(orderCounterWeightIndex));
                }
                cart = new Cart(shopId, offerId, orderCounter, orderCounterWeight);
            }
            return cart;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing only here keeps the query usable for repeated call() invocations.
        this.query.release();
    }
}

/*
 * Runs a query and maps its first row to a ShopChain, returning null when no row comes back. It
 * opens the cursor on the DAO's database and reads six named columns. Its finally block closes the
 * cursor and releases the query, so an instance yields one result and the query can't be run
 * through it again.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.shop.model.ShopChain;

import java.util.concurrent.Callable;

public final class CurrentShopCallable implements Callable<ShopChain> {
    private final RoomSQLiteQuery statement;
    /**
     * Only its database field is used, as the target of the query.
     */
    private final ShopDaoImpl dao;

    public CurrentShopCallable(ShopDaoImpl shopConverters, RoomSQLiteQuery query) {
        this.dao = shopConverters;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final ShopChain call() {
        Boolean bool;
        Integer currentChainValue;
        Integer chainId;
        ShopChain shopChain = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the query does not select that column, before any row is read.
            int shopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_id");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chain_id");
            int pendingShopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending_shop");
            int currentShopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current_shop");
            int currentChainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current_chain");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                int shopId = cursor.getInt(shopIdIndex);
                int cityId = cursor.getInt(cityIdIndex);
                // chain_id and is_current_chain may be NULL and then stay null; shop_id, city_id
                // and the two shop flags are read as plain ints, with any nonzero flag meaning
                // true.
                if (cursor.isNull(chainIdIndex)) {
                    chainId = null;
                } else {
                    chainId = Integer.valueOf(cursor.getInt(chainIdIndex));
                }
                boolean isPendingShop = cursor.getInt(pendingShopIndex) != 0;
                boolean isCurrentShop = cursor.getInt(currentShopIndex) != 0;
                if (cursor.isNull(currentChainIndex)) {
                    currentChainValue = null;
                } else {
                    currentChainValue = Integer.valueOf(cursor.getInt(currentChainIndex));
                }
                if (currentChainValue == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(currentChainValue.intValue() != 0);
                }
                shopChain = new ShopChain(shopId, cityId, chainId, isPendingShop, isCurrentShop, bool);
            }
            return shopChain;
        } finally {
            // Runs whether mapping succeeded or threw, so neither the cursor nor the pooled query
            // stays held.
            cursor.close();
            this.statement.release();
        }
    }
}

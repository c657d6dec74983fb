/*
 * Loads at most one ShopChain for a prepared Room query on the shop DAO's database, mapping six
 * named columns into the ShopChain constructor. It returns null when the result has no rows. The
 * cursor is closed after every call, but the statement is released only when the loader is
 * finalised.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.shop.model.ShopChain;
import java.util.concurrent.Callable;

public final class ShopInfoLoader implements Callable<ShopChain> {
    public final RoomSQLiteQuery statement;
    public final ShopDaoImpl dao;

    public ShopInfoLoader(ShopDaoImpl shopConverters, RoomSQLiteQuery statement) {
        this.dao = shopConverters;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public ShopChain call() {
        ShopChain shopChain;
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.statement;
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are looked up before the cursor moves, so a result missing any of the
            // six names throws even when it has no rows.
            int shopIdIndex = CursorUtil.getColumnIndexOrThrow(query, "shop_id");
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(query, "city_id");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(query, "chain_id");
            int isPendingShopIndex = CursorUtil.getColumnIndexOrThrow(query, "is_pending_shop");
            int isCurrentShopIndex = CursorUtil.getColumnIndexOrThrow(query, "is_current_shop");
            int isCurrentChainIndex = CursorUtil.getColumnIndexOrThrow(query, "is_current_chain");
            if (query.moveToFirst()) {
                // chain_id and is_current_chain keep NULL as null; for is_current_chain, 0 gives
                // false and any other value gives true.
                Integer currentChainValue = query.isNull(isCurrentChainIndex) ? null : Integer.valueOf(query.getInt(isCurrentChainIndex));
                Boolean isCurrentChain = currentChainValue == null ? null : Boolean.valueOf(currentChainValue.intValue() != 0);
                shopChain = new ShopChain(query.getInt(shopIdIndex), query.getInt(cityIdIndex), query.isNull(chainIdIndex) ? null : Integer.valueOf(query.getInt(chainIdIndex)), query.getInt(isPendingShopIndex) != 0, query.getInt(isCurrentShopIndex) != 0, isCurrentChain);
            } else {
                shopChain = null;
            }
            return shopChain;
        } finally {
            query.close();
        }
    }
}

package app.shop.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.shop.model.ShopChain;
import java.util.concurrent.Callable;

/**
 * Reads at most one ShopChain row from the prepared query, or returns null if there is no row.
 */
public final class ShopInfoLoader implements Callable {
    public final androidx.room.t_2 statement;
    public final ShopConverters dao;

    public ShopInfoLoader(ShopConverters shopConverters, androidx.room.t_2 statement) {
        this.dao = shopConverters;
        this.statement = statement;
    }

    /**
     * The statement is released here rather than in call, so the loader can be invoked repeatedly.
     * Release depends on garbage collection.
     */
    @Override
    public final void finalize() {
        this.statement.h();
    }

    @Override
    public Object call() {
        ShopChain shopChain;
        RoomDatabase database = this.dao.database;
        androidx.room.t_2 statement = this.statement;
        Cursor query = i6.a_2.v1(database, statement, false);
        try {
            // Columns are looked up by name, so the query's column order does not matter. The
            // named columns must be present in the query.
            int shopIdIndex = ab.a_2.E(query, "shop_id");
            int cityIdIndex = ab.a_2.E(query, "city_id");
            int chainIdIndex = ab.a_2.E(query, "chain_id");
            int isPendingShopIndex = ab.a_2.E(query, "is_pending_shop");
            int isCurrentShopIndex = ab.a_2.E(query, "is_current_shop");
            int isCurrentChainIndex = ab.a_2.E(query, "is_current_chain");
            if (query.moveToFirst()) {
                // is_current_chain is tri-state: NULL becomes a null Boolean, and any nonzero
                // value becomes true. chain_id is also nullable. The other columns are read as
                // primitives, so a NULL in them reads as 0 or false.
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

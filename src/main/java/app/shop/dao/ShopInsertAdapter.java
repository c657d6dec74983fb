/*
 * Binds a ShopChain to a six-column insert into cities_chains_shops, storing booleans as 1 or 0
 * and absent values as SQL NULL.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import app.shop.model.ShopChain;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class ShopInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ShopChain shopChain = (ShopChain) entity;
        statement.bindLong(1, shopChain.getShopId());
        statement.bindLong(2, shopChain.getCityId());
        Integer chainId = shopChain.getChainId();
        // A missing chain id is stored as NULL rather than 0.
        if (chainId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, chainId.intValue());
        }
        // These primitive flags always bind as 1 or 0.
        statement.bindLong(4, shopChain.isPendingShop() ? 1L : 0L);
        statement.bindLong(5, shopChain.isCurrentShop() ? 1L : 0L);
        Boolean isCurrentChain = shopChain.isCurrentChain();
        // isCurrentChain has three states: null binds NULL, true binds 1 and false binds 0.
        Integer isCurrentChainValue = isCurrentChain == null ? null : Integer.valueOf(isCurrentChain.booleanValue() ? 1 : 0);
        if (isCurrentChainValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, isCurrentChainValue.intValue());
        }
    }

    public ShopInsertAdapter(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a conflicting row fail with a constraint error instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `cities_chains_shops` (`shop_id`,`city_id`,`chain_id`,`is_pending_shop`,`is_current_shop`,`is_current_chain`) VALUES (?,?,?,?,?,?)";
    }
}

/*
 * Writes a ShopChain entity back to the cities_chains_shops table through Room. createQuery
 * supplies the UPDATE text, and bind fills its seven placeholders from one entity, with the shop
 * id used both as a SET value and as the WHERE key.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;


import app.shop.model.ShopChain;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class CityChainShopUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement
                                   statement, Object obj) {
        // Booleans are stored as 1 or 0. The nullable chain id and current-chain flag become SQL
        // NULL when absent, so a null isCurrentChain is not stored as false.
        ShopChain shopChain = (ShopChain) obj;
        statement.bindLong(1, shopChain.getShopId());
        statement.bindLong(2, shopChain.getCityId());
        Integer num = shopChain.getChainId();
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num);
        }
        statement.bindLong(4, shopChain.isPendingShop() ? 1L : 0L);
        statement.bindLong(5, shopChain.isCurrentShop() ? 1L : 0L);
        Boolean bool = shopChain.isCurrentChain();
        Integer integer = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (integer == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, integer.intValue());
        }
        // Position 7 feeds the WHERE clause, so the updated row is the one whose shop_id equals
        // this entity's shop id.
        statement.bindLong(7, shopChain.getShopId());
    }

    public CityChainShopUpdateAdapter(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `cities_chains_shops` SET `shop_id` = ?,`city_id` = ?,`chain_id` = ?,`is_pending_shop` = ?,`is_current_shop` = ?,`is_current_chain` = ? WHERE `shop_id` = ?";
    }
}

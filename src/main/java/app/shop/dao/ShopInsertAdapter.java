package app.shop.dao;

import app.shop.model.ShopChain;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class ShopInsertAdapter extends androidx.room.h_2 {
    @Override
    public final void e(h2.f_2 statement, Object entity) {
        ShopChain shopChain = (ShopChain) entity;
        statement.W(1, shopChain.shopId);
        statement.W(2, shopChain.cityId);
        Integer chainId = shopChain.chainId;
        // A null chainId binds SQL NULL through x0; otherwise the int value is bound.
        if (chainId == null) {
            statement.x0(3);
        } else {
            statement.W(3, chainId.intValue());
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type.
        statement.W(4, shopChain.isPendingShop ? 1L : 0L);
        statement.W(5, shopChain.isCurrentShop ? 1L : 0L);
        Boolean isCurrentChain = shopChain.isCurrentChain;
        // isCurrentChain is nullable, so there are three states: null binds NULL, true binds 1,
        // false binds 0.
        Integer isCurrentChainValue = isCurrentChain == null ? null : Integer.valueOf(isCurrentChain.booleanValue() ? 1 : 0);
        if (isCurrentChainValue == null) {
            statement.x0(6);
        } else {
            statement.W(6, isCurrentChainValue.intValue());
        }
    }

    public ShopInsertAdapter(UployalDatabase uployalDatabase) {
        super(uployalDatabase, 1);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a conflicting row fail the insert instead of replacing it, unlike the
        // index adapters.
        return "INSERT OR ABORT INTO `cities_chains_shops` (`shop_id`,`city_id`,`chain_id`,`is_pending_shop`,`is_current_shop`,`is_current_chain`) VALUES (?,?,?,?,?,?)";
    }
}

/*
 * Passes one shop to the DAO's shopChainUpdate handler inside a database transaction, as a
 * Callable that returns Unit.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.shop.model.ShopChain;
import kotlin.Unit;

public final class ShopInsertTask implements Callable {
    public final ShopDaoImpl dao;
    public final ShopChain shop;

    public ShopInsertTask(ShopDaoImpl shopConverters, ShopChain shopChain) {
        this.dao = shopConverters;
        this.shop = shopChain;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.shopChainUpdate.handle(this.shop);
            // If handle throws, this line is skipped and endTransaction rolls the change back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

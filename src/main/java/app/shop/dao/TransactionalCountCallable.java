/*
 * Updates one Chain entity inside a Room transaction and returns the Integer result of
 * chainUpdate.handle.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.shop.model.Chain;

public final class TransactionalCountCallable implements Callable {
    public final Chain entity;
    public final ShopDaoImpl database;

    public TransactionalCountCallable(ShopDaoImpl shopConverters, Chain brandPickupEntity) {
        this.database = shopConverters;
        this.entity = brandPickupEntity;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.database.database;
        // If handle throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the change back.
        roomDatabase.beginTransaction();
        try {
            Integer valueOf = Integer.valueOf(this.database.chainUpdate.handle(this.entity) + 0);
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

/*
 * Inserts one Shop through ShopDaoImpl's shopInsertion inside a transaction on the DAO's database,
 * and returns Kotlin's Unit so the Callable has a result value.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.shop.model.Shop;
import kotlin.Unit;

public final class InsertEntityCallable implements Callable {
    public final ShopDaoImpl dao;
    public final Shop entity;

    @Override
    public final Object call() {
        ShopDaoImpl converters = dao;
        RoomDatabase db = converters.database;
        db.beginTransaction();
        try {
            converters.shopInsertion.insert(entity);
            db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            db.endTransaction();
            return unit;
        } catch (Throwable t) {
            // Calling endTransaction without setTransactionSuccessful rolls the insert back, so a
            // throwing insert leaves no partial write, and the error is rethrown to the caller.
            db.endTransaction();
            throw t;
        }
    }

    public InsertEntityCallable(ShopDaoImpl shopConverters, Shop shop) {
        dao = shopConverters;
        entity = shop;
    }
}

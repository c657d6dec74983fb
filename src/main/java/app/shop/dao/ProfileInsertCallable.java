/*
 * Runs one Chain insertion through the DAO's chainInsertion adapter inside a transaction on the
 * DAO's database, returning Kotlin's Unit. setTransactionSuccessful runs only after insert
 * returns, so if insert throws, endTransaction in finally ends the transaction without committing
 * it.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.shop.model.Chain;

public final class ProfileInsertCallable implements Callable {
    public final ShopDaoImpl dao;
    public final Chain entity;

    @Override
    public final Object call() {
        ShopDaoImpl shopConverters = this.dao;
        RoomDatabase roomDatabase = shopConverters.database;
        roomDatabase.beginTransaction();
        try {
            shopConverters.chainInsertion.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public ProfileInsertCallable(ShopDaoImpl shopConverters, Chain chain) {
        this.dao = shopConverters;
        this.entity = chain;
    }
}

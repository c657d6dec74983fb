package app.shop.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.shop.model.ShopChain;
import kotlin.Unit;

/**
 * Runs one adapter call for a single ShopChain and returns Unit.
 */
public final class ShopInsertTask implements Callable {
    public final ShopConverters dao;
    public final ShopChain shop;

    public ShopInsertTask(ShopConverters shopConverters, ShopChain shopChain) {
        this.dao = shopConverters;
        this.shop = shopChain;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        // m() sits in finally, so it follows c() even when the adapter call throws; r() is reached
        // only when f() returns normally.
        database.c();
        try {
            this.dao.shopDeleteAdapter.f(this.shop);
            database.r();
            return Unit.INSTANCE;
        } finally {
            database.m();
        }
    }
}

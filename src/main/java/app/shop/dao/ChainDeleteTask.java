/*
 * Inserts one ShopChain through the repository's shopChainInsertion inside a database transaction,
 * and returns Unit so the work can be submitted as a Callable.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.shop.model.ShopChain;

public final class ChainDeleteTask implements Callable {
    public final ShopChain chain;
    public final ShopDaoImpl repository;

    public ChainDeleteTask(ShopDaoImpl shopConverters, ShopChain shopChain) {
        this.repository = shopConverters;
        this.chain = shopChain;
    }

    @Override
    public final Object call() {
        this.repository.database.beginTransaction();
        try {
            this.repository.shopChainInsertion.insert(this.chain);
            this.repository.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The finally block closes the transaction; if insert throws, the transaction was
            // never marked successful, so the insert is rolled back.
            this.repository.database.endTransaction();
        }
    }
}

/*
 * Performs the update behind CartDaoImpl.countOffers as a Callable. It binds the optional price
 * filter, the shop and the category into updateWeightStatement and runs it inside a transaction.
 * The result is the number of rows changed, and the statement is released even on failure.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.concurrent.Callable;

public final class UpdateCartWeightCallable implements Callable<Integer> {
    public final Float $priceFilter;
    public final int $shopId;
    public final int $categoryId;
    public final CartDaoImpl this$0;

    public UpdateCartWeightCallable(int shopId, int categoryId, Float priceFilter, CartDaoImpl cartDaoImpl) {
        this.this$0 = cartDaoImpl;
        this.$priceFilter = priceFilter;
        this.$shopId = shopId;
        this.$categoryId = categoryId;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        SupportSQLiteStatement _stmt = this.this$0.updateWeightStatement.acquire();
        // The filter fills position 1, ahead of shop and category, which differs from the
        // constructor's argument order. A null filter becomes SQL NULL, so (null, shop 5, category
        // 9) binds NULL, 5, 9.
        if (this.$priceFilter == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindDouble(1, this.$priceFilter.floatValue());
        }
        _stmt.bindLong(2, this.$shopId);
        _stmt.bindLong(3, this.$categoryId);
        this.this$0.database.beginTransaction();
        try {
            Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
            this.this$0.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.updateWeightStatement.release(_stmt);
        }
    }
}

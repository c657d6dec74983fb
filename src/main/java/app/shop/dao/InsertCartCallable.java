/*
 * Performs the cart insert behind CartDaoImpl.sumOffersByFilter as a Callable. It binds shopId,
 * categoryId and the optional price filter into that object's insertStatement and runs it inside a
 * transaction on its database. The result is the Long from executeInsert, and the statement is
 * released even when the insert throws.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.concurrent.Callable;

public final class InsertCartCallable implements Callable<Long> {
    public final Float $priceFilter;
    public final int $shopId;
    public final int $categoryId;
    public final CartDaoImpl this$0;

    public InsertCartCallable(int shopId, int categoryId, Float priceFilter, CartDaoImpl cartDaoImpl) {
        this.this$0 = cartDaoImpl;
        this.$shopId = shopId;
        this.$categoryId = categoryId;
        this.$priceFilter = priceFilter;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        // Positions 1 to 6 alternate shop and category three times, and positions 7 and 8 both
        // take the filter. For example, shop 5, category 9 and filter 2.5 bind 5, 9, 5, 9, 5, 9,
        // 2.5, 2.5, and a null filter binds NULL at both 7 and 8.
        SupportSQLiteStatement _stmt = this.this$0.insertStatement.acquire();
        _stmt.bindLong(1, this.$shopId);
        _stmt.bindLong(2, this.$categoryId);
        _stmt.bindLong(3, this.$shopId);
        _stmt.bindLong(4, this.$categoryId);
        _stmt.bindLong(5, this.$shopId);
        _stmt.bindLong(6, this.$categoryId);
        if (this.$priceFilter == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindDouble(7, this.$priceFilter.floatValue());
        }
        if (this.$priceFilter == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindDouble(8, this.$priceFilter.floatValue());
        }
        this.this$0.database.beginTransaction();
        try {
            Long _result = Long.valueOf(_stmt.executeInsert());
            this.this$0.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.insertStatement.release(_stmt);
        }
    }
}

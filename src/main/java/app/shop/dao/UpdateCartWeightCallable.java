package app.shop.dao;

import java.util.concurrent.Callable;

/**
 * Runs the update statement with the price filter first, then the shop and category, inside a
 * transaction.
 */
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
        h2.f_2 _stmt = this.this$0.updateWeightStatement.a();
        // A null filter is bound as SQL NULL, so the statement receives no value rather than 0.
        if (this.$priceFilter == null) {
            _stmt.x0(1);
        } else {
            _stmt.H(1, this.$priceFilter.floatValue());
        }
        // The parameter order must match the placeholders: price at 1, shop at 2, category at 3.
        _stmt.W(2, this.$shopId);
        _stmt.W(3, this.$categoryId);
        this.this$0.database.c();
        try {
            // D() gives the number of rows changed; 0 means nothing matched and is returned as is.
            Integer _result = Integer.valueOf(_stmt.D());
            this.this$0.database.r();
            return _result;
        } finally {
            this.this$0.database.m();
            this.this$0.updateWeightStatement.d(_stmt);
        }
    }
}

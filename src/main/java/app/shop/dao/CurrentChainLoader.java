package app.shop.dao;

import android.database.Cursor;
import java.util.concurrent.Callable;

/**
 * Returns the first column of the first row as a nullable Boolean. The result is null both when
 * there is no row and when the value is NULL.
 */
public final class CurrentChainLoader implements Callable {
    public final androidx.room.t_2 statement;
    public final CityDaoImpl dao;

    public CurrentChainLoader(CityDaoImpl cityDaoImpl, androidx.room.t_2 statement) {
        this.dao = cityDaoImpl;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Boolean isCurrentChain = null;
        Cursor query = i6.a_2.v1(this.dao.database, this.statement, false);
        try {
            if (query.moveToFirst()) {
                Integer value = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                if (value != null) {
                    isCurrentChain = Boolean.valueOf(value.intValue() != 0);
                }
            }
            return isCurrentChain;
        } finally {
            query.close();
            // The statement is released after a single call, so this loader must not be called
            // again.
            this.statement.h();
        }
    }
}

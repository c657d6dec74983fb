/*
 * Runs a prepared Room query on the city DAO's database and reads the first column of the first
 * row as a nullable Boolean, for use as a Callable.
 */
package app.shop.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import java.util.concurrent.Callable;

public final class CurrentChainLoader implements Callable<Boolean> {
    public final RoomSQLiteQuery statement;
    public final CityDaoImpl dao;

    public CurrentChainLoader(CityDaoImpl cityDaoImpl, RoomSQLiteQuery statement) {
        this.dao = cityDaoImpl;
        this.statement = statement;
    }

    @Override
    public Boolean call() {
        Boolean isCurrentChain = null;
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // If there is no row or the value is NULL, the result is null; 0 gives false, and any
            // other integer, such as 3, gives true.
            if (query.moveToFirst()) {
                Integer value = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                if (value != null) {
                    isCurrentChain = Boolean.valueOf(value.intValue() != 0);
                }
            }
            return isCurrentChain;
        } finally {
            query.close();
            // The statement goes back to Room's pool once this call ends, so each loader can run
            // only once.
            this.statement.release();
        }
    }
}

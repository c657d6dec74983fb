/*
 * Runs a query and reads the first column of its first row as a nullable boolean: no row or NULL
 * gives null, 0 gives false and any other number true. The finally block closes the cursor and
 * releases the query, so each instance serves one call.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.concurrent.Callable;

public final class FirstRowBooleanCallable implements Callable<Boolean> {
    private final RoomSQLiteQuery statement;
    private final ShopDaoImpl dao;

    public FirstRowBooleanCallable(ShopDaoImpl shopConverters, RoomSQLiteQuery query) {
        this.dao = shopConverters;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Boolean call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            Boolean bool = null;
            Integer value = cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
            if (value != null) {
                bool = Boolean.valueOf(value.intValue() != 0);
            }
            return bool;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}

/*
 * Reads at most one City from the database: call() runs the held query on dao.__db, maps the first
 * cursor row to a City and closes the cursor, and finalize() releases the query when the object is
 * collected.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import android.database.Cursor;


import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.shop.City;

public final class CityQueryCallable implements Callable<City> {
    public final RoomSQLiteQuery query;
    public final CityDaoImpl dao;

    public CityQueryCallable(CityDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final City call() {
        City result = null;
        final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Each column lookup throws if the result has no id, name or is_native column, before
            // any row is read.
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isNativeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_native");
            // Only the first row is mapped, and an empty result returns null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumnIndex);
                String name = null;
                if (!cursor.isNull(nameColumnIndex)) {
                    name = cursor.getString(nameColumnIndex);
                }
                // is_native holds an integer, so 1 or any other nonzero value becomes true and 0
                // becomes false.
                boolean isNative = cursor.getInt(isNativeColumnIndex) != 0;
                result = new City(id, name, isNative);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}

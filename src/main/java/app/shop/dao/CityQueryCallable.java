package app.shop.dao;

import android.database.Cursor;

import androidx.room.t_2;

import java.util.concurrent.Callable;

import ab.a_2;
import util.CoroutineUtils;
import ua.com.wl.dlp.data.db.entities.shop.City;

/**
 * Runs the given query and returns at most one City, built from the first row. It returns null
 * when the result set is empty.
 */
public final class CityQueryCallable implements Callable<City> {
    public final t_2 query;
    public final CityDaoImpl dao;

    public CityQueryCallable(CityDaoImpl dao, t_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final City call() {
        City result = null;
        // The cursor is closed in finally, so it is released even if reading a column throws.
        final Cursor cursor = CoroutineUtils.query(dao.database, query, false);
        try {
            int idColumnIndex = a_2.E(cursor, "id");
            int nameColumnIndex = a_2.E(cursor, "name");
            int isNativeColumnIndex = a_2.E(cursor, "is_native");
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumnIndex);
                String name = null;
                if (!cursor.isNull(nameColumnIndex)) {
                    name = cursor.getString(nameColumnIndex);
                }
                // Any non-zero value in is_native counts as true.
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
        // This runs when the callable is garbage-collected, not after call() returns.
        query.h();
    }
}

/*
 * Reads at most one City from a Room query. `call` runs the query on the DAO's database and maps
 * the first row's id, name and is_native columns into a City. It returns null when there are no
 * rows, and it closes the cursor and releases the query on every exit.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.shop.City;

/**
 * The query is released in call's finally block, so each instance serves a single call.
 */
public final class CityLoader implements Callable<City> {

    public final CityDaoImpl dao;

    public final RoomSQLiteQuery query;

    public CityLoader(CityDaoImpl cityDao, RoomSQLiteQuery roomQuery) {
        this.dao = cityDao;
        this.query = roomQuery;
    }

    @Override
    public final City call() {
        City city = null;
        // Runs without a transaction or cancellation signal and reads through the DAO's `__db`
        // database handle.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isNativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_native");
            // Only the first row is read; any later rows are ignored.
            if (cursor.moveToFirst()) {
                // A NULL name stays null, and is_native becomes true for any nonzero integer, for
                // example 1 or 2.
                City firstCity = new City(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(isNativeIndex) != 0);
                return firstCity;
            }
            return city;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}

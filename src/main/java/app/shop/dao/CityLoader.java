package app.shop.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.shop.City;

/**
 * Loads the first City from the query, or returns null when there are no rows.
 */
public final class CityLoader implements Callable {

    public final CityDaoImpl dao;

    public final RoomSQLiteQuery query;

    public CityLoader(CityDaoImpl cityDao, RoomSQLiteQuery roomQuery) {
        this.dao = cityDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        City city = null;
        Cursor cursor = i6.a_2.v1(this.dao.database, this.query, false);
        try {
            int idIndex = ab.a_2.E(cursor, "id");
            int nameIndex = ab.a_2.E(cursor, "name");
            int isNativeIndex = ab.a_2.E(cursor, "is_native");
            // Only the first row is used, and a null is_native is read as 0, which gives false.
            if (cursor.moveToFirst()) {
                City firstCity = new City(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(isNativeIndex) != 0);
                return firstCity;
            }
            return city;
        } finally {
            cursor.close();
            // Unlike OfferDetailLoader, the query is released after one call, so this loader must
            // not be called again.
            this.query.release();
        }
    }
}

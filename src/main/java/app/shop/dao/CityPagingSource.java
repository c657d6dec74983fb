/*
 * Converts one page of city rows into City objects for Room's limit/offset paging. Room's
 * LimitOffsetPagingSource runs the query with the given tables and hands each page's cursor to
 * convertRows, which returns the cities in cursor order.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import ua.com.wl.dlp.data.db.entities.shop.City;

public final class CityPagingSource extends LimitOffsetPagingSource<City> {
    public CityPagingSource(RoomSQLiteQuery roomQuery, RoomDatabase roomDatabase, String... tables) {
        super(roomQuery, roomDatabase, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int isNativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_native");
        // Per-row flag that is cleared after each City is built, so a native row does not mark the
        // following rows native. With rows 1, 0, 0 the results are true, false, false.
        boolean isNative = false;
        // Sized from the page's row count so the list does not grow while filling.
        ArrayList cities = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            if (cursor.getInt(isNativeIndex) != 0) {
                isNative = true;
            }
            cities.add(new City(id, name, isNative));
            isNative = false;
        }
        return cities;
    }
}

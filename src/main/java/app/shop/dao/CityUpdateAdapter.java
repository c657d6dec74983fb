/*
 * Binds a City into an UPDATE OR ABORT on the cities table that rewrites the name and is_native of
 * the row whose id matches the city's id.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.shop.City;

public final class CityUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public CityUpdateAdapter(final UployalDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `cities` SET `id` = ?,`name` = ?,`is_native` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final City entity = (City) item;
        statement.bindLong(1,entity.getId());
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2,entity.getName());
        }
        statement.bindLong(3,(entity.isNative()?1:0));
        // The fourth placeholder is the WHERE id and gets the same value as the first, so the id
        // is left unchanged. If no row matches, nothing is updated.
        statement.bindLong(4,entity.getId());
    }
}

/*
 * Binds a City into an INSERT OR REPLACE on the cities table, so saving a city that conflicts with
 * an existing row replaces that row instead of failing.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.shop.City;

public final class CityInsertAdapter extends EntityInsertionAdapter {
    public CityInsertAdapter(final UployalDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `cities` (`id`,`name`,`is_native`) VALUES (?,?,?)";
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
        // SQLite has no boolean type, so isNative is stored as 1 or 0.
        statement.bindLong(3,(entity.isNative()?1:0));
    }
}

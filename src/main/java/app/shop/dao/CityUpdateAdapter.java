package app.shop.dao;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.shop.City;
import sqlite.SqlStatement;

/**
 * Binds City rows for an update matched by id. OR ABORT makes a constraint violation fail the
 * statement.
 */
public final class CityUpdateAdapter extends androidx.room.h_2 {
    public CityUpdateAdapter(final UployalDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `cities` SET `id` = ?,`name` = ?,`is_native` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(final SqlStatement statement, final Object item) {
        final City entity = (City) item;
        statement.bindLong(1,entity.getId());
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2,entity.getName());
        }
        statement.bindLong(3,(entity.isNative()?1:0));
        // The fourth parameter is the WHERE id. Because it reuses the new id, the statement never
        // changes a row's id.
        statement.bindLong(4,entity.getId());
    }
}

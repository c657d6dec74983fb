/*
 * Shared Room statement that sets is_native to 1 for the city whose id equals the parameter and 0
 * for every other city.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class SetNativeCityStatement extends SharedSQLiteStatement {

    public SetNativeCityStatement(final UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE cities SET is_native = (SELECT id = ?)";
    }
}

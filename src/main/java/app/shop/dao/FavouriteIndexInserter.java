/*
 * Writes FavouriteIndex entities into indices_in_favourites as (offer_id, index_in_response)
 * pairs, replacing any conflicting row, through Room's insertion adapter, which compiles
 * createQuery and calls bind once per entity.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import indices.FavouriteIndex;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class FavouriteIndexInserter extends EntityInsertionAdapter {
    public FavouriteIndexInserter(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        FavouriteIndex favouriteIndex = (FavouriteIndex) obj;
        // Positions 1 and 2 follow the column order in createQuery, so the two must change
        // together.
        statement.bindLong(1,favouriteIndex.offerId);
        statement.bindLong(2,favouriteIndex.indexInResponse);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `indices_in_favourites` (`offer_id`,`index_in_response`) VALUES (?,?)";
    }
}

/*
 * Binds an offer's position in a response into the indices_in_novelties table as an
 * insert-or-replace.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import indices.FavouriteIndex2;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class NoveltyIndexInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Entities must be FavouriteIndex2, or the cast throws; offerId fills parameter 1 and
        // indexInResponse fills parameter 2.
        FavouriteIndex2 favouriteIndex = (FavouriteIndex2) entity;
        statement.bindLong(1, favouriteIndex.offerId);
        statement.bindLong(2, favouriteIndex.indexInResponse);
    }

    public NoveltyIndexInsertAdapter(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a row that clashes on a unique or primary key overwrite the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `indices_in_novelties` (`offer_id`,`index_in_response`) VALUES (?,?)";
    }
}

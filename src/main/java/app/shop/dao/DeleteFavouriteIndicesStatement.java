/*
 * Statement that removes the favourites index rows for the one offer id bound to its single
 * parameter, leaving other offers' rows in place.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteFavouriteIndicesStatement extends SharedSQLiteStatement {
    public DeleteFavouriteIndicesStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM indices_in_favourites WHERE offer_id = ?";
    }
}

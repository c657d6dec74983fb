/*
 * Stores where each offer appeared in a search response in indices_in_search: bind copies the
 * offer id and its index into the two placeholders of the query.
 */
package app.shop.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;


import indices.IndexInResponse;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class IndicesInSearchInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        IndexInResponse indexInResponse = (IndexInResponse) obj;
        statement.bindLong(1, indexInResponse.offerId);
        statement.bindLong(2, indexInResponse.indexInResponse);
    }

    public IndicesInSearchInsertAdapter(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        // On a uniqueness conflict, SQLite deletes the clashing row and inserts the new one, so a
        // repeated insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `indices_in_search` (`offer_id`,`index_in_response`) VALUES (?,?)";
    }
}

/*
 * Room insertion adapter that writes a PromoIndex into the indices_in_rubric table, binding its
 * four fields to the statement's placeholders.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import indices.PromoIndex;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class IndexInRubricInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts on a key is overwritten, not rejected.
        return "INSERT OR REPLACE INTO `indices_in_rubric` (`id`,`offer_id`,`rubric_id`,`index_in_response`) VALUES (?,?,?,?)";
    }

    public IndexInRubricInsertAdapter(UployalDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        PromoIndex promoIndex = (PromoIndex) obj;
        statement.bindLong(1, promoIndex.id);
        statement.bindLong(2, promoIndex.offerId);
        statement.bindLong(3, promoIndex.rubricId);
        statement.bindLong(4, promoIndex.indexInResponse);
    }
}

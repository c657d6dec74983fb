package app.shop.dao;

import eh.PromoIndex;

import ua.com.wl.dlp.data.db.UployalDatabase;

/**
 * Writes PromoIndex rows; an existing row with the same key is replaced instead of raising a
 * conflict.
 */
public final class IndexInRubricInsertAdapter extends androidx.room.h_2 {
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `indices_in_rubric` (`id`,`offer_id`,`rubric_id`,`index_in_response`) VALUES (?,?,?,?)";
    }

    public IndexInRubricInsertAdapter(UployalDatabase database) {
        super(database, 1);
    }

    @Override
    public final void e(h2.f_2 statement, Object obj) {
        PromoIndex promoIndex = (PromoIndex) obj;
        // Binding positions start at 1 and must follow the column order in the INSERT statement.
        statement.W(1, promoIndex.id);
        statement.W(2, promoIndex.offerId);
        statement.W(3, promoIndex.rubricId);
        statement.W(4, promoIndex.indexInResponse);
    }
}

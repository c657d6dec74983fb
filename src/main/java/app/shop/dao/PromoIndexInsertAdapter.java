package app.shop.dao;

import eh.OfferIndexInResponse;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class PromoIndexInsertAdapter extends androidx.room.h_2 {
    @Override
    public final void e(h2.f_2 statement, Object entity) {
        OfferIndexInResponse offerIndexInResponse = (OfferIndexInResponse) entity;
        // Slot order must match the column list in createQuery: offer_id, then index_in_response.
        statement.W(1, offerIndexInResponse.offerId);
        statement.W(2, offerIndexInResponse.indexInResponse);
    }

    public PromoIndexInsertAdapter(UployalDatabase uployalDatabase) {
        super(uployalDatabase, 1);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a row that conflicts on a key overwrite the stored one instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `indices_in_promos` (`offer_id`,`index_in_response`) VALUES (?,?)";
    }
}

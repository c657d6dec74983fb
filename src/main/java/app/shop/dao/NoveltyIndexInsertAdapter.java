package app.shop.dao;

import eh.FavouriteIndex;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class NoveltyIndexInsertAdapter extends androidx.room.h_2 {
    @Override
    public final void e(h2.f_2 statement, Object entity) {
        FavouriteIndex favouriteIndex = (FavouriteIndex) entity;
        // Slot order must match createQuery: offer_id, then index_in_response.
        statement.W(1, favouriteIndex.offerId);
        statement.W(2, favouriteIndex.indexInResponse);
    }

    public NoveltyIndexInsertAdapter(UployalDatabase uployalDatabase) {
        super(uployalDatabase, 1);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a conflicting row overwrite the stored one.
        return "INSERT OR REPLACE INTO `indices_in_novelties` (`offer_id`,`index_in_response`) VALUES (?,?)";
    }
}

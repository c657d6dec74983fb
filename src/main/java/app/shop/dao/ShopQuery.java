package app.shop.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.shop.model.Chain;
import converters.ListConverter;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads at most one shop row into a Chain, giving null when the query yields no rows.
 */
public final class ShopQuery implements Callable {
    public final ShopConverters dao;
    public final RoomSQLiteQuery roomQuery;
    public ShopQuery(ShopConverters dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    /**
     * Releases the Room query when this object is finalized, since the callable owns it after
     * construction.
     */
    @Override
    public final void finalize() {
        roomQuery.h();
    }

    @Override
    public final Object call() {
        // The cursor is closed in the finally block whether mapping succeeds or throws.
        Cursor cursor = i6.a_2.v1(dao.database, roomQuery, false);
        try {
            // Columns are looked up by name, so this works whatever order the query returns them
            // in.
            int idColumn = ab.a_2.E(cursor, "id");
            int nameColumn = ab.a_2.E(cursor, "name");
            int aboutColumn = ab.a_2.E(cursor, "about");
            int thumbImageUrlColumn = ab.a_2.E(cursor, "thumb_image_url");
            int thumbPhotoUrlColumn = ab.a_2.E(cursor, "thumb_photo_url");
            int thumbPhotoUrlsColumn = ab.a_2.E(cursor, "thumb_photo_urls");
            int existAvailableShopsColumn = ab.a_2.E(cursor, "is_exist_available_shops");
            int isCurrentColumn = ab.a_2.E(cursor, "is_current");
            int indexInResponseColumn = ab.a_2.E(cursor, "index_in_response");
            int phoneColumn = ab.a_2.E(cursor, "contact_phone");
            int homePageUrlColumn = ab.a_2.E(cursor, "contact_home_page_url");
            int facebookPageUrlColumn = ab.a_2.E(cursor, "contact_facebook_page_url");
            int instagramPageUrlColumn = ab.a_2.E(cursor, "contact_instagram_page_url");
            Chain result = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String about = cursor.isNull(aboutColumn) ? null : cursor.getString(aboutColumn);
                String thumbImageUrl = cursor.isNull(thumbImageUrlColumn) ? null : cursor.getString(thumbImageUrlColumn);
                String thumbPhotoUrl = cursor.isNull(thumbPhotoUrlColumn) ? null : cursor.getString(thumbPhotoUrlColumn);
                String thumbPhotoUrls = cursor.isNull(thumbPhotoUrlsColumn) ? null : cursor.getString(thumbPhotoUrlsColumn);
                // The getClass call only forces a null check on the converter;
                // ListConverter.toList is called statically.
                dao.listConverter.getClass();
                List thumbPhotoUrlList = ListConverter.toList(thumbPhotoUrls);
                Integer existAvailableShops;
                if (cursor.isNull(existAvailableShopsColumn)) {
                    existAvailableShops = null;
                } else {
                    existAvailableShops = cursor.getInt(existAvailableShopsColumn);
                }
                // A stored null stays null, and any nonzero integer counts as true, so 2 maps to
                // true and 0 to false.
                Boolean isExistAvailableShops = existAvailableShops == null ? null : Boolean.valueOf(existAvailableShops.intValue() != 0);
                Contacts contacts;
                // Contacts stay null only when every contact column is null
                if (cursor.isNull(phoneColumn) && cursor.isNull(homePageUrlColumn) && cursor.isNull(facebookPageUrlColumn) && cursor.isNull(instagramPageUrlColumn)) {
                    contacts = null;
                } else {
                    String phone = cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn);
                    String homePageUrl = cursor.isNull(homePageUrlColumn) ? null : cursor.getString(homePageUrlColumn);
                    String facebookPageUrl = cursor.isNull(facebookPageUrlColumn) ? null : cursor.getString(facebookPageUrlColumn);
                    String instagramPageUrl = cursor.isNull(instagramPageUrlColumn) ? null : cursor.getString(instagramPageUrlColumn);
                    contacts = new Contacts(phone, homePageUrl, facebookPageUrl, instagramPageUrl);
                }
                Chain chain = new Chain(id, name, about, contacts, thumbImageUrl, thumbPhotoUrl, thumbPhotoUrlList, isExistAvailableShops);
                // is_current and index_in_response are read without null checks, so a null in
                // either becomes false and 0.
                chain.selected = cursor.getInt(isCurrentColumn) != 0;
                chain.sortIndex = cursor.getInt(indexInResponseColumn);
                result = chain;
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}

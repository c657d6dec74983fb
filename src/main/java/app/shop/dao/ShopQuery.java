/*
 * Loads at most one Chain for a prepared Room query, for callers that take a Callable. call runs
 * roomQuery against the DAO's database and maps the first row with the same column rules as the
 * paging source. It returns null when the result is empty, and it always closes the cursor. The
 * query object is released only when this Callable is finalized, so call can run more than once
 * until then.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.shop.model.Chain;
import converters.ListConverter;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

import java.util.List;
import java.util.concurrent.Callable;

public final class ShopQuery implements Callable<Chain> {
    /**
     * Provides the database to query and the listConverter used for the photo URL list.
     */
    public final ShopDaoImpl dao;
    /**
     * Holds its bound arguments across calls; it must not be released while call may still run.
     */
    public final RoomSQLiteQuery roomQuery;
    public ShopQuery(ShopDaoImpl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    /**
     * Returning the query to Room's pool is tied to garbage collection of this object, not to the
     * end of call.
     */
    @Override
    public final void finalize() {
        roomQuery.release();
    }

    @Override
    public final Chain call() {
        // false asks Room not to copy the cursor into memory, and null means no cancellation
        // signal, so the query cannot be cancelled midway.
        Cursor cursor = DBUtil.query(dao.database, roomQuery, false, null);
        try {
            // A missing column throws here; the finally block still closes the cursor.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int aboutColumn = CursorUtil.getColumnIndexOrThrow(cursor, "about");
            int thumbImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
            int thumbPhotoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
            int thumbPhotoUrlsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
            int existAvailableShopsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_exist_available_shops");
            int isCurrentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
            int indexInResponseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
            int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
            int homePageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
            int facebookPageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
            int instagramPageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
            Chain result = null;
            // Only the first row is mapped and any further rows are ignored; an empty result skips
            // this block and returns null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String about = cursor.isNull(aboutColumn) ? null : cursor.getString(aboutColumn);
                String thumbImageUrl = cursor.isNull(thumbImageUrlColumn) ? null : cursor.getString(thumbImageUrlColumn);
                String thumbPhotoUrl = cursor.isNull(thumbPhotoUrlColumn) ? null : cursor.getString(thumbPhotoUrlColumn);
                String thumbPhotoUrls = cursor.isNull(thumbPhotoUrlsColumn) ? null : cursor.getString(thumbPhotoUrlsColumn);
                dao.listConverter.getClass();
                // A NULL thumb_photo_urls column is passed to the converter as null.
                List thumbPhotoUrlList = ListConverter.toList(thumbPhotoUrls);
                Integer existAvailableShops;
                if (cursor.isNull(existAvailableShopsColumn)) {
                    existAvailableShops = null;
                } else {
                    existAvailableShops = cursor.getInt(existAvailableShopsColumn);
                }
                // Same three states as the paging source: NULL stays null, 0 gives FALSE and any
                // other value gives TRUE.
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
                // Non-zero is_current means selected; NULL reads as 0, so the chain stays
                // unselected.
                chain.setSelected(cursor.getInt(isCurrentColumn) != 0);
                chain.setSortIndex(cursor.getInt(indexInResponseColumn));
                result = chain;
            }
            return result;
        } finally {
            // Closing in finally releases the cursor whether mapping returns or throws.
            cursor.close();
        }
    }
}

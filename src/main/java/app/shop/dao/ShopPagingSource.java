/*
 * Turns pages of a Room query into Chain objects for the Paging library. LimitOffsetPagingSource
 * runs the supplied query over limit and offset windows, watches the tables passed to the
 * constructor, and hands each page's cursor to convertRows. That method finds all thirteen columns
 * by name, then builds one Chain per row in cursor order. It rebuilds nested Contacts and the
 * photo URL list, and sets the selection flag and sort index after construction.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import app.shop.model.Chain;
import converters.ListConverter;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

import java.util.ArrayList;
import java.util.List;

public final class ShopPagingSource extends LimitOffsetPagingSource<Chain> {
    /**
     * Supplies listConverter; only getClass is called on it, and the conversion itself goes
     * through the static ListConverter.toList.
     */
    public final ShopDaoImpl dao;
    /**
     * The tables varargs are passed unchanged to the base class, which uses them to invalidate
     * loaded pages when those tables change.
     */
    public ShopPagingSource(ShopDaoImpl converters, RoomSQLiteQuery s_query, RoomDatabase roomDatabase, String... tables) {
        super(s_query,roomDatabase,tables);

        dao = converters;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indexes are resolved once per page; a query that omits any of these thirteen columns
        // throws IllegalArgumentException here, before any row is read.
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor,"name");
        int aboutColumn = CursorUtil.getColumnIndexOrThrow(cursor,"about");
        int thumbImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor,"thumb_image_url");
        int thumbPhotoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor,"thumb_photo_url");
        int thumbPhotoUrlsColumn = CursorUtil.getColumnIndexOrThrow(cursor,"thumb_photo_urls");
        int existAvailableShopsColumn = CursorUtil.getColumnIndexOrThrow(cursor,"is_exist_available_shops");
        int isCurrentColumn = CursorUtil.getColumnIndexOrThrow(cursor,"is_current");
        int indexInResponseColumn = CursorUtil.getColumnIndexOrThrow(cursor,"index_in_response");
        int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor,"contact_phone");
        int homePageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor,"contact_home_page_url");
        int facebookPageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor,"contact_facebook_page_url");
        int instagramPageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor,"contact_instagram_page_url");
        // Sized to the row count of this page, which the limit keeps small.
        ArrayList arrayList = new ArrayList(cursor.getCount());

        while (cursor.moveToNext()) {
            // id is read with no null check, and Android's cursor returns 0 for a NULL integer.
            int id = cursor.getInt(idColumn);
            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
            String about = cursor.isNull(aboutColumn) ? null : cursor.getString(aboutColumn);
            String thumbImageUrl = cursor.isNull(thumbImageUrlColumn) ? null : cursor.getString(thumbImageUrlColumn);
            String thumbPhotoUrl = cursor.isNull(thumbPhotoUrlColumn) ? null : cursor.getString(thumbPhotoUrlColumn);
            String thumbPhotoUrls = cursor.isNull(thumbPhotoUrlsColumn) ? null : cursor.getString(thumbPhotoUrlsColumn);
            dao.listConverter.getClass();
            // The single thumb_photo_urls text column becomes a List here, and a NULL column is
            // passed to the converter as null.
            List thumbPhotoUrlList = ListConverter.toList(thumbPhotoUrls);
            Integer existAvailableShops;
            if (cursor.isNull(existAvailableShopsColumn)) {
                existAvailableShops = null;
            } else {
                existAvailableShops = cursor.getInt(existAvailableShopsColumn);
            }
            // NULL stays null, 0 becomes FALSE, and any other value, such as 2, becomes TRUE.
            Boolean isExistAvailableShops = existAvailableShops == null ? null : Boolean.valueOf(existAvailableShops.intValue() != 0);
            Contacts contacts;
            // Contacts stay null only when every contact column is null
            if (cursor.isNull(phoneColumn) && cursor.isNull(homePageUrlColumn) && cursor.isNull(facebookPageUrlColumn) && cursor.isNull(instagramPageUrlColumn)) {
                contacts = null;
            } else {
                String phone;
                if (cursor.isNull(phoneColumn)) {
                    phone = null;
                } else {
                    phone = cursor.getString(phoneColumn);
                }
                String homePageUrl;
                if (cursor.isNull(homePageUrlColumn)) {
                    homePageUrl = null;
                } else {
                    homePageUrl = cursor.getString(homePageUrlColumn);
                }
                String facebookPageUrl;

                if (cursor.isNull(facebookPageUrlColumn)) {
                    facebookPageUrl = null;
                } else {
                    facebookPageUrl = cursor.getString(facebookPageUrlColumn);
                }
                String instagramPageUrl;
                if (cursor.isNull(instagramPageUrlColumn)) {
                    instagramPageUrl = null;
                } else {
                    instagramPageUrl = cursor.getString(instagramPageUrlColumn);
                }
                contacts = new Contacts(phone, homePageUrl, facebookPageUrl, instagramPageUrl);
            }
            Chain chain = new Chain(id, name, about, contacts, thumbImageUrl, thumbPhotoUrl, thumbPhotoUrlList, isExistAvailableShops);
            // Any non-zero is_current marks the chain selected; a NULL reads as 0 and leaves it
            // unselected.
            chain.setSelected(cursor.getInt(isCurrentColumn) != 0 ? true : false);
            // index_in_response is copied into the sort index so the order of the original
            // response can be restored.
            chain.setSortIndex(cursor.getInt(indexInResponseColumn));
            arrayList.add(chain);

        }
        return arrayList;
    }
}

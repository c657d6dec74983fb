/*
 * Turns each page of chain rows loaded by Room's limit/offset paging into Chain objects. The base
 * class runs the query with its own LIMIT and OFFSET and watches the given tables for changes.
 * convertRows is the hook it calls with each page's cursor. The DAO passed in supplies the list
 * converter that turns the stored photo URL text into a list.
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

public final class ChainPagingSource extends LimitOffsetPagingSource<Chain> {
    /**
     * DAO whose listConverter field is read for every row; nothing else of it is used here.
     */
    private final ShopDaoImpl dao;

    public ChainPagingSource(ShopDaoImpl shopConverters, RoomSQLiteQuery query, RoomDatabase roomDatabase, String... tables) {
        super(query, roomDatabase, tables);
        this.dao = shopConverters;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        Contacts contacts;
        Boolean bool;
        // Column positions are looked up once per page, and each lookup throws if the query lacks
        // that name, so the query must select all thirteen columns.
        int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int thumbPhotoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
        int thumbPhotoUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
        int availableShopsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_exist_available_shops");
        int indexInResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
        int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
        int homePageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
        int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
        int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
        // Sized to the page's row count, and moveToNext advances through each remaining row,
        // appending chains in cursor order.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
            String thumbImageUrl = cursor.isNull(thumbImageUrlIndex) ? null : cursor.getString(thumbImageUrlIndex);
            String thumbPhotoUrl = cursor.isNull(thumbPhotoUrlIndex) ? null : cursor.getString(thumbPhotoUrlIndex);
            String thumbPhotoUrls = cursor.isNull(thumbPhotoUrlsIndex) ? null : cursor.getString(thumbPhotoUrlsIndex);
            this.dao.listConverter.getClass();
            // The raw text, possibly null, is passed to the converter as is, so the converter
            // decides what a NULL thumb_photo_urls becomes.
            List<String> photoUrls = ListConverter.toList(thumbPhotoUrls);
            Integer availableShops = cursor.isNull(availableShopsIndex) ? null : Integer.valueOf(cursor.getInt(availableShopsIndex));
            // Tri-state flag: NULL stays null, 0 becomes false and any other number is true, e.g.
            // 2 gives true.
            if (availableShops == null) {
                bool = null;
            } else {
                bool = Boolean.valueOf(availableShops.intValue() != 0);
            }
            // Contacts is null only when all four contact columns are NULL; a row with only a
            // phone of "123" still yields Contacts("123", null, null, null).
            if (cursor.isNull(phoneIndex) && cursor.isNull(homePageIndex) && cursor.isNull(facebookIndex) && cursor.isNull(instagramIndex)) {
                contacts = null;
            } else {
                contacts = new Contacts(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex), cursor.isNull(homePageIndex) ? null : cursor.getString(homePageIndex), cursor.isNull(facebookIndex) ? null : cursor.getString(facebookIndex), cursor.isNull(instagramIndex) ? null : cursor.getString(instagramIndex));
            }
            Chain chain = new Chain(id, name, about, contacts, thumbImageUrl, thumbPhotoUrl, photoUrls, bool);
            // Selection and sort position are set after construction; is_current is read as a
            // plain int with no null check, and any nonzero value means selected.
            chain.setSelected(cursor.getInt(isCurrentIndex) != 0);
            chain.setSortIndex(cursor.getInt(indexInResponseIndex));
            arrayList.add(chain);
        }
        return arrayList;
    }
}

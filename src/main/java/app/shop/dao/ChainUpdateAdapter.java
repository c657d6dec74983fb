package app.shop.dao;

import app.shop.model.Chain;
import lists.ListConverter;
import sqlite.SqlStatement;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

/**
 * Binds a Chain to the update statement below; fourteen placeholders, the last repeating the id
 * for the WHERE clause.
 */
public final class ChainUpdateAdapter extends androidx.room.h_2 {

    public final ShopConverters converters;

    @Override
    public final void e(final SqlStatement statement, final Object o) {
        final var chain = (Chain) o;
        statement.bindLong(1, chain.id);
        if (chain.name == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, chain.name);
        }
        if (chain.about == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, chain.about);
        }
        if (chain.thumbImageUrl == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, chain.thumbImageUrl);
        }
        if (chain.thumbPhotoUrl == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, chain.thumbPhotoUrl);
        }
        // The list of photo URLs is stored as one string made by the list converter; a null result
        // is bound as NULL.
        final var converters = this.converters;
        converters.listConverter.getClass();
        final var thumbPhotoUrls = ListConverter.fromList(chain.thumbPhotoUrls);
        if (thumbPhotoUrls == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, thumbPhotoUrls);
        }
        final var isExistAvailableShops = chain.isExistAvailableShops;
        Integer value;
        // A tri-state flag: null is stored as NULL, true as 1, false as 0.
        if (isExistAvailableShops == null) {
            value = null;
        }
        else if (isExistAvailableShops) {
            value = 1;
        }
        else {
            value = 0;
        }
        if (value == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindLong(7, value.intValue());
        }
        statement.bindLong(8, chain.selected ? 1 : 0);
        statement.bindLong(9, chain.sortIndex);
        // With no contacts object all four contact columns are bound as NULL, so the update clears
        // any stored contacts.
        final Contacts contacts = chain.contacts;
        if (contacts != null) {
            if (contacts.phone == null) {
                statement.bindNull(10);
            }
            else {
                statement.bindString(10, contacts.phone);
            }
            if (contacts.homePageUrl == null) {
                statement.bindNull(11);
            }
            else {
                statement.bindString(11, contacts.homePageUrl);
            }
            if (contacts.facebookPageUrl == null) {
                statement.bindNull(12);
            }
            else {
                statement.bindString(12, contacts.facebookPageUrl);
            }
            if (contacts.instagramPageUrl == null) {
                statement.bindNull(13);
            }
            else {
                statement.bindString(13, contacts.instagramPageUrl);
            }
        }
        else {
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
        }
        // Binding the same id into the WHERE clause means the row being updated is matched on the
        // chain's own id.
        statement.bindLong(14, chain.id);
    }

    public ChainUpdateAdapter(final ShopConverters converters, final UployalDatabase uployalDatabase) {
        super(uployalDatabase, 0);
        this.converters = converters;
    }

    @Override
    public final String c() {
        // OR ABORT cancels the statement on a constraint failure and keeps earlier changes in the
        // transaction.
        return "UPDATE OR ABORT `chains` SET `id` = ?,`name` = ?,`about` = ?,`thumb_image_url` = ?,`thumb_photo_url` = ?,`thumb_photo_urls` = ?,`is_exist_available_shops` = ?,`is_current` = ?,`index_in_response` = ?,`contact_phone` = ?,`contact_home_page_url` = ?,`contact_facebook_page_url` = ?,`contact_instagram_page_url` = ? WHERE `id` = ?";
    }
}

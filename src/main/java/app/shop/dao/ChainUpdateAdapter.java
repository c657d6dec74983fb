/*
 * Binds a Chain entity to the positional parameters of an UPDATE on the chains table, rewriting
 * every column of the row whose id matches. Room compiles the query from createQuery and calls
 * bind for each entity passed to an update. Parameters 1 to 13 follow the SET column order and
 * parameter 14 is the WHERE id. Nullable values become NULL, and the embedded Contacts spreads
 * over the four contact columns.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import app.shop.model.Chain;
import converters.ListConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

public final class ChainUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    /**
     * bind reads listConverter from this object, so it must be set before any update runs.
     */
    public final ShopDaoImpl converters;

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final var chain = (Chain) o;
        statement.bindLong(1, chain.getId());
        if (chain.getName() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, chain.getName());
        }
        if (chain.getAbout() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, chain.getAbout());
        }
        if (chain.getThumbImageUrl() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, chain.getThumbImageUrl());
        }
        if (chain.getThumbPhotoUrl() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, chain.getThumbPhotoUrl());
        }
        final var converters = this.converters;
        // getClass throws NullPointerException when listConverter is null, so a missing converter
        // fails the bind before the static fromList call runs.
        converters.listConverter.getClass();
        // The whole URL list is serialized into the single thumb_photo_urls text column, and a
        // null result binds NULL.
        final var thumbPhotoUrls = ListConverter.fromList(chain.getThumbPhotoUrls());
        if (thumbPhotoUrls == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, thumbPhotoUrls);
        }
        final var isExistAvailableShops = chain.isExistAvailableShops();
        // The nullable Boolean has three states: null stores NULL, true stores 1 and false stores
        // 0, so "unknown" stays apart from "no".
        Integer value;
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
        // The selected flag goes into the is_current column as 1 or 0.
        statement.bindLong(8, chain.getSelected() ? 1 : 0);
        statement.bindLong(9, chain.getSortIndex());
        // When Contacts is null, all four contact columns are bound to NULL, so the update clears
        // any contact values the row held before.
        final Contacts contacts = chain.getContacts();
        if (contacts != null) {
            if (contacts.getPhone() == null) {
                statement.bindNull(10);
            }
            else {
                statement.bindString(10, contacts.getPhone());
            }
            if (contacts.getHomePageUrl() == null) {
                statement.bindNull(11);
            }
            else {
                statement.bindString(11, contacts.getHomePageUrl());
            }
            if (contacts.getFacebookPageUrl() == null) {
                statement.bindNull(12);
            }
            else {
                statement.bindString(12, contacts.getFacebookPageUrl());
            }
            if (contacts.getInstagramPageUrl() == null) {
                statement.bindNull(13);
            }
            else {
                statement.bindString(13, contacts.getInstagramPageUrl());
            }
        }
        else {
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
        }
        // The id is bound a second time for the WHERE clause, so the row is found by its own id
        // and keeps it.
        statement.bindLong(14, chain.getId());
    }

    public ChainUpdateAdapter(final ShopDaoImpl converters, final UployalDatabase uployalDatabase) {
        super(uployalDatabase);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and raise an error
        // instead of silently skipping the row.
        return "UPDATE OR ABORT `chains` SET `id` = ?,`name` = ?,`about` = ?,`thumb_image_url` = ?,`thumb_photo_url` = ?,`thumb_photo_urls` = ?,`is_exist_available_shops` = ?,`is_current` = ?,`index_in_response` = ?,`contact_phone` = ?,`contact_home_page_url` = ?,`contact_facebook_page_url` = ?,`contact_instagram_page_url` = ? WHERE `id` = ?";
    }
}

/*
 * Writes one Chain entity into the chains table for Room. createQuery supplies an insert with
 * thirteen placeholders, and bind fills them from a single Chain per call, in the same order as
 * the column list. A nullable string or Boolean is bound as SQL NULL, and a Boolean is otherwise
 * stored as 1 or 0. The photo URL list is stored as the string that ListConverter.fromList
 * returns, and the embedded Contacts fills the last four columns.
 */
package app.shop.dao;

import dao.ShopDaoImpl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import app.shop.model.Chain;
import converters.ListConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

public final class ChainInsertionAdapter extends EntityInsertionAdapter {
    public final ShopDaoImpl converters;

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the insert with an error and leaves the stored
        // row unchanged, instead of overwriting it.
        return "INSERT OR ABORT INTO `chains` (`id`,`name`,`about`,`thumb_image_url`,`thumb_photo_url`,`thumb_photo_urls`,`is_exist_available_shops`,`is_current`,`index_in_response`,`contact_phone`,`contact_home_page_url`,`contact_facebook_page_url`,`contact_instagram_page_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The adapter uses the raw EntityInsertionAdapter type, so this cast is the only type
        // check. Any argument that is not a Chain throws ClassCastException.
        Chain chain = (Chain) obj;
        statement.bindLong(1, (long) chain.getId());
        String name = chain.getName();
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String about = chain.getAbout();
        if (about == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, about);
        }
        String thumbImageUrl = chain.getThumbImageUrl();
        if (thumbImageUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, thumbImageUrl);
        }
        String thumbPhotoUrl = chain.getThumbPhotoUrl();
        if (thumbPhotoUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, thumbPhotoUrl);
        }
        String thumbPhotoUrls = ListConverter.fromList(chain.getThumbPhotoUrls());
        if (thumbPhotoUrls == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, thumbPhotoUrls);
        }
        Boolean isExistAvailableShops = chain.isExistAvailableShops();
        // Maps the nullable Boolean to three states: true gives 1, false gives 0, and null stays
        // null so that column 7 gets NULL rather than 0.
        Integer existAvailableShops = isExistAvailableShops == null ? null : Integer.valueOf(isExistAvailableShops.booleanValue() ? 1 : 0);
        if (existAvailableShops == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, (long) existAvailableShops.intValue());
        }
        // getSelected and getSortIndex return primitives, so is_current and index_in_response
        // always receive a value. A selected chain stores 1.
        statement.bindLong(8, chain.getSelected() ? 1 : 0);
        statement.bindLong(9, (long) chain.getSortIndex());
        Contacts contacts = chain.getContacts();
        if (contacts != null) {
            String phone = contacts.getPhone();
            if (phone == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, phone);
            }
            String homePageUrl = contacts.getHomePageUrl();
            if (homePageUrl == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, homePageUrl);
            }
            String facebookPageUrl = contacts.getFacebookPageUrl();
            if (facebookPageUrl == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, facebookPageUrl);
            }
            String instagramPageUrl = contacts.getInstagramPageUrl();
            if (instagramPageUrl == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, instagramPageUrl);
            }
        } else {
            // When the Contacts object itself is null, all four contact columns are bound to NULL
            // so that no placeholder is left without a value.
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
        }
    }

    /**
     * The database goes to the superclass, which prepares the statement from createQuery. The DAO
     * argument is only kept in converters.
     */
    public ChainInsertionAdapter(ShopDaoImpl converterUtil, UployalDatabase database) {
        super(database);
        this.converters = converterUtil;
    }
}

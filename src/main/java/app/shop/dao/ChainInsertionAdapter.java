package app.shop.dao;

import androidx.room.h_2;
import app.shop.model.Chain;
import conversion.ListConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

/**
 * Room insertion adapter for the chains table. Statement slots 1–13 follow the column order in the
 * SQL.
 */
public final class ChainInsertionAdapter extends h_2 {
    public final ShopConverters converters;

    @Override // androidx.room.h_2
    public final String c() {
        // OR ABORT means a duplicate id fails the insert instead of replacing the existing row.
        return "INSERT OR ABORT INTO `chains` (`id`,`name`,`about`,`thumb_image_url`,`thumb_photo_url`,`thumb_photo_urls`,`is_exist_available_shops`,`is_current`,`index_in_response`,`contact_phone`,`contact_home_page_url`,`contact_facebook_page_url`,`contact_instagram_page_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.h_2
    public final void e(h2.f_2 statement, Object obj) {
        Chain chain = (Chain) obj;
        // Parameter indexes are 1-based and must stay in step with the column list above.
        statement.W(1, (long) chain.id);
        String name = chain.name;
        if (name == null) {
            statement.x0(2);
        } else {
            statement.B(2, name);
        }
        String about = chain.about;
        if (about == null) {
            statement.x0(3);
        } else {
            statement.B(3, about);
        }
        String thumbImageUrl = chain.thumbImageUrl;
        if (thumbImageUrl == null) {
            statement.x0(4);
        } else {
            statement.B(4, thumbImageUrl);
        }
        String thumbPhotoUrl = chain.thumbPhotoUrl;
        if (thumbPhotoUrl == null) {
            statement.x0(5);
        } else {
            statement.B(5, thumbPhotoUrl);
        }
        // The photo URL list is stored as one converted string; a null result binds NULL.
        String thumbPhotoUrls = ListConverter.fromList(chain.thumbPhotoUrls);
        if (thumbPhotoUrls == null) {
            statement.x0(6);
        } else {
            statement.B(6, thumbPhotoUrls);
        }
        Boolean isExistAvailableShops = chain.isExistAvailableShops;
        // A nullable Boolean is stored as 1, 0 or NULL.
        Integer existAvailableShops = isExistAvailableShops == null ? null : Integer.valueOf(isExistAvailableShops.booleanValue() ? 1 : 0);
        if (existAvailableShops == null) {
            statement.x0(7);
        } else {
            statement.W(7, (long) existAvailableShops.intValue());
        }
        // The selected flag is a primitive, so it is always written as 0 or 1 and never as NULL.
        statement.W(8, chain.selected ? 1 : 0);
        statement.W(9, (long) chain.sortIndex);
        Contacts contacts = chain.contacts;
        // A null contacts group writes NULL into all four contact columns, so every slot is still
        // bound.
        if (contacts != null) {
            String phone = contacts.phone;
            if (phone == null) {
                statement.x0(10);
            } else {
                statement.B(10, phone);
            }
            String homePageUrl = contacts.homePageUrl;
            if (homePageUrl == null) {
                statement.x0(11);
            } else {
                statement.B(11, homePageUrl);
            }
            String facebookPageUrl = contacts.facebookPageUrl;
            if (facebookPageUrl == null) {
                statement.x0(12);
            } else {
                statement.B(12, facebookPageUrl);
            }
            String instagramPageUrl = contacts.instagramPageUrl;
            if (instagramPageUrl == null) {
                statement.x0(13);
            } else {
                statement.B(13, instagramPageUrl);
            }
        } else {
            statement.x0(10);
            statement.x0(11);
            statement.x0(12);
            statement.x0(13);
        }
    }

    public ChainInsertionAdapter(ShopConverters converterUtil, UployalDatabase database) {
        super(database, 1);
        this.converters = converterUtil;
    }
}

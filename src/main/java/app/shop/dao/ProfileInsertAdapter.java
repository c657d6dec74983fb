/*
 * Binds a Profile onto Room's INSERT OR REPLACE into the profile table, one value per placeholder.
 * Room's EntityInsertionAdapter prepares the statement from createQuery and calls bind for each
 * item before executing it, so the 22 indices used in bind must follow the column list in
 * createQuery. Null fields are bound as SQL NULL, Boolean flags as 1 or 0, and gender as its enum
 * constant name.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import app.data.profile.Profile;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

/**
 * This is a raw EntityInsertionAdapter, so bind receives an Object and casts it; passing anything
 * other than a Profile fails with a ClassCastException at the cast.
 */
public final class ProfileInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Held only so that bind can dereference its converters field before gender is bound.
     */
    public final ProfileRankDao converters;

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        Integer isMarriedValue;
        String genderName;
        Integer isBlockedValue;

        Profile profile = (Profile) item;
        // The uuid is bound first, at index 1, with no null check.
        statement.bindLong(1, profile.getUuid());
        // Boolean flags go through a nullable Integer: true becomes 1, false becomes 0, and null
        // stays null and is bound as SQL NULL.
        Boolean isBlocked = profile.isBlocked();
        if (isBlocked == null) {
            isBlockedValue = null;
        } else {
            isBlockedValue = isBlocked.booleanValue() ? 1 : 0;
        }
        if (isBlockedValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, (isBlockedValue).intValue());
        }
        if (profile.getFirstName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, profile.getFirstName());
        }
        if (profile.getPatronymic() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, profile.getPatronymic());
        }
        if (profile.getFamilyName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, profile.getFamilyName());
        }
        if (profile.getEmail() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, profile.getEmail());
        }
        if (profile.getPhone() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, profile.getPhone());
        }
        if (profile.getCityId() == null) {
            statement.bindNull(8);
        } else {
            // The city id is an Integer, widened to long for bindLong.
            statement.bindLong(8, profile.getCityId().intValue());
        }
        if (profile.getCityName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, profile.getCityName());
        }
        if (profile.getAddress() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, profile.getAddress());
        }
        if (profile.getBirthDate() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, profile.getBirthDate());
        }
        // null check on the converter before the gender conversion
        this.converters.converters.getClass();
        // Gender is written as its enum constant name, so renaming a constant changes the text
        // stored for new rows.
        Gender gender = profile.getGender();
        if (gender == null) {
            genderName = null;
        } else {
            genderName = gender.name();
        }
        if (genderName == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, genderName);
        }
        Boolean isMarried = profile.isMarried();
        if (isMarried == null) {
            isMarriedValue = null;
        } else {
            isMarriedValue = isMarried.booleanValue() ? 1 : 0;
        }
        if (isMarriedValue == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, (isMarriedValue).intValue());
        }
        if (profile.getComment() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, profile.getComment());
        }
        if (profile.getLanguage() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, profile.getLanguage());
        }
        if (profile.getTimezone() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, profile.getTimezone());
        }
        if (profile.getMoneyBalance() == null) {
            statement.bindNull(17);
        } else {
            // The money balance is written as text, while the bonuses balance below is written as
            // a long.
            statement.bindString(17, profile.getMoneyBalance());
        }
        if (profile.getBonusesBalance() == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, profile.getBonusesBalance().longValue());
        }
        if (profile.getQrCode() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, profile.getQrCode());
        }
        if (profile.getInviteCode() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, profile.getInviteCode());
        }
        if (profile.getReferralCode() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, profile.getReferralCode());
        }
        if (profile.getUnreadNotificationsCount() == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, profile.getUnreadNotificationsCount().intValue());
        }
    }

    public ProfileInsertAdapter(ProfileRankDao profileConverters, UployalDatabase uployalDatabase) {
        super(uployalDatabase);
        this.converters = profileConverters;
    }

    @Override
    public final String createQuery() {
        // The column list and the placeholder count must stay equal to the indices used in bind.
        // With OR REPLACE, an insert that breaks a uniqueness constraint deletes the clashing row
        // and writes this one.
        return "INSERT OR REPLACE INTO `profile` (`uuid`,`is_blocked`,`first_name`,`patronymic`,`family_name`,`email`,`phone`,`city_id`,`city_name`,`address`,`birth_date`,`gender`,`is_married`,`comment`,`language`,`timezone`,`money_balance`,`bonuses_balance`,`qr_code`,`invite_code`,`referral_code`,`unread_notification_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}

/*
 * Loads a single Profile from Room each time call runs. call executes the stored query against the
 * RoomDatabase held by the ProfileRankDao and maps the first row into a Profile, or returns null
 * when there are no rows. The cursor is closed whether mapping succeeds or throws. The query
 * object outlives each call and is released only when the callable is finalized.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.data.profile.Profile;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

/**
 * A raw Callable, so call returns the Profile, or null, typed as Object.
 */
public final class ProfileQueryCallable implements Callable {
    public final ProfileRankDao database;
    public final RoomSQLiteQuery query;

    public ProfileQueryCallable(ProfileRankDao profileRankDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = profileRankDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * The query is released when the callable is garbage-collected rather than at the end of call,
     * so call can run more than once against the same query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Profile profile;
        // The query runs on whatever thread invokes call, using the RoomDatabase exposed by the
        // ProfileRankDao's database field.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "is_blocked");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "patronymic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "family_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "city_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "city_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "birth_date");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_married");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "money_balance");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "bonuses_balance");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "invite_code");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "referral_code");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "unread_notification_count");
            // Only the first row is mapped, and any further rows are ignored. An empty result
            // skips mapping and returns null.
            if (cursor.moveToFirst()) {
                // The uuid column is read with getInt and no null check.
                int i = cursor.getInt(columnIndexOrThrow);
                Boolean bool = null;
                // For is_blocked, NULL stays null, 0 becomes false and anything else becomes true.
                Integer valueOf = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                if (valueOf != null) {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                String genderName = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                // Enum.valueOf needs the stored text to match a Gender constant name exactly,
                // including case. Any other text throws IllegalArgumentException out of call after
                // the finally block closes the cursor.
                Gender gender = genderName != null ? Gender.valueOf(genderName) : null;
                Integer married = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                Boolean isMarried = married == null ? null : Boolean.valueOf(married.intValue() != 0);
                // Arguments follow column order, with gender and isMarried computed above.
                // money_balance is kept as text, bonuses_balance as a Long, and city_id and
                // unread_notification_count as nullable Integers.
                profile = new Profile(i, bool, cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8)), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), gender, isMarried, cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14), cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15), cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow18)), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21), cursor.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow22)));
            } else {
                profile = null;
            }
            return profile;
        } finally {
            // Runs on every exit, including when a column lookup or the Gender conversion throws.
            cursor.close();
        }
    }
}

/*
 * Runs a prepared Room query on the database held by a profile-rank DAO and turns at most the
 * first result row into a Rank, rebuilding its permissions and next-rank criteria from flat,
 * prefixed columns into nested objects. As a Callable, it runs on whatever thread calls call().
 * Each call opens a new cursor, looks up every column index by name, reads one row and closes the
 * cursor before returning. The statement stays with the fetcher and is released only in
 * finalize(), so call() can be run more than once on the same query.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.rank.Rank;
import app.rank3.RankPermissions;
import app.rank3.RankSelectionCriteria;

import java.util.concurrent.Callable;

/**
 * Because Callable is used as a raw type, call() is declared to return Object, so callers receive
 * either a Rank or null and must cast it.
 */
public final class RankFetcher implements Callable {

    /**
     * call() reads the database field of this DAO on every invocation and runs the query against
     * that database.
     */
    public final ProfileRankDao database;
    /**
     * The same statement is run on every call() and is released only in finalize(). Inside call()
     * the local cursor is also named query, so this statement can only be reached there as
     * this.query.
     */
    public final RoomSQLiteQuery query;

    /**
     * Both references are stored without checks, so a null argument only fails later, when call()
     * or finalize() uses it.
     */
    public RankFetcher(ProfileRankDao profileRankDao, RoomSQLiteQuery statement) {
        this.database = profileRankDao;
        this.query = statement;
    }

    /**
     * Returns the Rank built from the first row, or null when the query yields no rows. Any
     * further rows are ignored.
     */
    @Override
    public final Object call() {
        Rank data = null;
        // Passing false and null asks Room not to copy the cursor first and not to use a
        // cancellation signal. From here on, query means this cursor and not the statement field.
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Every column index is resolved before the first row is read, so a column missing
            // from the result throws an IllegalArgumentException even when the result is empty.
            // The finally block still closes the cursor in that case.
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int pidIndex = CursorUtil.getColumnIndexOrThrow(query, "pid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int aboutIndex = CursorUtil.getColumnIndexOrThrow(query, "about");
            int thumbIconIndex = CursorUtil.getColumnIndexOrThrow(query, "thumb_icon");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(query, "color");
            int isNextRankIndex = CursorUtil.getColumnIndexOrThrow(query, "is_next_rank");
            int isCurrentRankIndex = CursorUtil.getColumnIndexOrThrow(query, "is_current_rank");
            int isPreviousRankIndex = CursorUtil.getColumnIndexOrThrow(query, "is_previous_rank");
            int isReachedIndex = CursorUtil.getColumnIndexOrThrow(query, "is_reached");
            int cashBackPercentageIndex = CursorUtil.getColumnIndexOrThrow(query, "permissions_cash_back_percentage");
            int bookingAllowedIndex = CursorUtil.getColumnIndexOrThrow(query, "permissions_is_booking_allowed");
            int preOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(query, "permissions_is_pre_order_allowed");
            int offerViewAllowedIndex = CursorUtil.getColumnIndexOrThrow(query, "permissions_is_offer_view_allowed");
            int offerSharingAllowedIndex = CursorUtil.getColumnIndexOrThrow(query, "permissions_is_offer_sharing_allowed");
            int articleSharingAllowedIndex = CursorUtil.getColumnIndexOrThrow(query, "permissions_is_article_sharing_allowed");
            int daysRegisteredCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_days_registered_current_value");
            int daysRegisteredRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_days_registered_required_value");
            int profileFilledCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_profile_data_filled_current_value");
            int profileFilledRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_profile_data_filled_required_value");
            int sharingCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_sharing_count_current_value");
            int sharingCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_sharing_count_required_value");
            int commentsCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_comments_count_current_value");
            int commentsCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_comments_count_required_value");
            int referralCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_referral_count_current_value");
            int referralCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_referral_count_required_value");
            int paymentsCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_payments_count_current_value");
            int paymentsCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_payments_count_required_value");
            int spentMoneyCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_spent_money_current_value");
            int spentMoneyRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_spent_money_required_value");
            int spentBonusesCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_spent_bonuses_current_value");
            int spentBonusesRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_spent_bonuses_required_value");
            int collectedBonusesCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_collected_bonuses_current_value");
            int collectedBonusesRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_collected_bonuses_required_value");
            int collectedCashBackCurrentIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_collected_cash_back_current_value");
            int collectedCashBackRequiredIndex = CursorUtil.getColumnIndexOrThrow(query, "next_rank_criteria_collected_cash_back_required_value");
            // moveToFirst() returns false for an empty result, which leaves data null. Only this
            // one row is mapped.
            if (query.moveToFirst()) {
                // uuid is read as a primitive int with no isNull check, unlike every other column
                // below, so this column is treated as always present.
                int uuid = query.getInt(uuidIndex);
                // Each nullable column is checked with isNull before it is read, so a SQL NULL
                // becomes a Java null and not a default such as 0 or an empty string.
                Integer id = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                Integer pid = query.isNull(pidIndex) ? null : Integer.valueOf(query.getInt(pidIndex));
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String about = query.isNull(aboutIndex) ? null : query.getString(aboutIndex);
                String thumbIcon = query.isNull(thumbIconIndex) ? null : query.getString(thumbIconIndex);
                String color = query.isNull(colorIndex) ? null : query.getString(colorIndex);
                Integer isNextRankValue = query.isNull(isNextRankIndex) ? null : Integer.valueOf(query.getInt(isNextRankIndex));
                // Flags are stored as integers and map to three states: NULL gives null, 0 gives
                // false, and any other value gives true (for example 2 becomes true).
                Boolean isNextRank = isNextRankValue == null ? null : Boolean.valueOf(isNextRankValue.intValue() != 0);
                Integer isCurrentRankValue = query.isNull(isCurrentRankIndex) ? null : Integer.valueOf(query.getInt(isCurrentRankIndex));
                Boolean isCurrentRank = isCurrentRankValue == null ? null : Boolean.valueOf(isCurrentRankValue.intValue() != 0);
                Integer isPreviousRankValue = query.isNull(isPreviousRankIndex) ? null : Integer.valueOf(query.getInt(isPreviousRankIndex));
                Boolean isPreviousRank = isPreviousRankValue == null ? null : Boolean.valueOf(isPreviousRankValue.intValue() != 0);
                Integer isReachedValue = query.isNull(isReachedIndex) ? null : Integer.valueOf(query.getInt(isReachedIndex));
                Boolean isReached = isReachedValue == null ? null : Boolean.valueOf(isReachedValue.intValue() != 0);

                // Embedded objects stay null when all of their columns are null.
                RankPermissions rankPermissions;
                // RankPermissions is left null only when all six permissions columns are NULL. If,
                // for example, only the cash back percentage is 5, a RankPermissions is still
                // created, holding 5 and nulls for the five flags.
                if (query.isNull(cashBackPercentageIndex) && query.isNull(bookingAllowedIndex) && query.isNull(preOrderAllowedIndex)
                        && query.isNull(offerViewAllowedIndex) && query.isNull(offerSharingAllowedIndex) && query.isNull(articleSharingAllowedIndex)) {
                    rankPermissions = null;
                } else {
                    // The cash back percentage is kept as a nullable Integer, while the other five
                    // permissions columns go through the same zero/non-zero Boolean conversion
                    // used for the rank flags.
                    Integer cashBackPercentage = query.isNull(cashBackPercentageIndex) ? null : Integer.valueOf(query.getInt(cashBackPercentageIndex));
                    Integer bookingValue = query.isNull(bookingAllowedIndex) ? null : Integer.valueOf(query.getInt(bookingAllowedIndex));
                    Boolean bookingAllowed = bookingValue == null ? null : Boolean.valueOf(bookingValue.intValue() != 0);
                    Integer preOrderValue = query.isNull(preOrderAllowedIndex) ? null : Integer.valueOf(query.getInt(preOrderAllowedIndex));
                    Boolean preOrderAllowed = preOrderValue == null ? null : Boolean.valueOf(preOrderValue.intValue() != 0);
                    Integer offerViewValue = query.isNull(offerViewAllowedIndex) ? null : Integer.valueOf(query.getInt(offerViewAllowedIndex));
                    Boolean offerViewAllowed = offerViewValue == null ? null : Boolean.valueOf(offerViewValue.intValue() != 0);
                    Integer offerSharingValue = query.isNull(offerSharingAllowedIndex) ? null : Integer.valueOf(query.getInt(offerSharingAllowedIndex));
                    Boolean offerSharingAllowed = offerSharingValue == null ? null : Boolean.valueOf(offerSharingValue.intValue() != 0);
                    Integer articleSharingValue = query.isNull(articleSharingAllowedIndex) ? null : Integer.valueOf(query.getInt(articleSharingAllowedIndex));
                    Boolean articleSharingAllowed = articleSharingValue == null ? null : Boolean.valueOf(articleSharingValue.intValue() != 0);
                    // The arguments follow the column order used above. Anyone who adds or moves a
                    // permissions column has to change the null test, the reads and this call
                    // together.
                    rankPermissions = new RankPermissions(cashBackPercentage, bookingAllowed, preOrderAllowed, offerViewAllowed, offerSharingAllowed, articleSharingAllowed);
                }

                // This block uses the same all-NULL rule as the permissions, written as a chain of
                // negated isNull tests: a single non-NULL column among the twenty criteria columns
                // is enough to build the object.
                RankSelectionCriteria rankSelectionCriteria = null;
                if (!query.isNull(daysRegisteredCurrentIndex) || !query.isNull(daysRegisteredRequiredIndex)
                        || !query.isNull(profileFilledCurrentIndex) || !query.isNull(profileFilledRequiredIndex)
                        || !query.isNull(sharingCountCurrentIndex) || !query.isNull(sharingCountRequiredIndex)
                        || !query.isNull(commentsCountCurrentIndex) || !query.isNull(commentsCountRequiredIndex)
                        || !query.isNull(referralCountCurrentIndex) || !query.isNull(referralCountRequiredIndex)
                        || !query.isNull(paymentsCountCurrentIndex) || !query.isNull(paymentsCountRequiredIndex)
                        || !query.isNull(spentMoneyCurrentIndex) || !query.isNull(spentMoneyRequiredIndex)
                        || !query.isNull(spentBonusesCurrentIndex) || !query.isNull(spentBonusesRequiredIndex)
                        || !query.isNull(collectedBonusesCurrentIndex) || !query.isNull(collectedBonusesRequiredIndex)
                        || !query.isNull(collectedCashBackCurrentIndex) || !query.isNull(collectedCashBackRequiredIndex)) {
                    // Day, sharing, comment, payment and bonus counts are read as Long. Referral
                    // counts are read as Integer, and the profile-filled pair becomes Boolean.
                    Long daysRegisteredCurrent = query.isNull(daysRegisteredCurrentIndex) ? null : Long.valueOf(query.getLong(daysRegisteredCurrentIndex));
                    Long daysRegisteredRequired = query.isNull(daysRegisteredRequiredIndex) ? null : Long.valueOf(query.getLong(daysRegisteredRequiredIndex));
                    Integer profileFilledCurrentValue = query.isNull(profileFilledCurrentIndex) ? null : Integer.valueOf(query.getInt(profileFilledCurrentIndex));
                    // The profile-filled values use the zero/non-zero rule, so for example a
                    // stored current value of 1 with a required value of 1 gives true and true.
                    Boolean profileFilledCurrent = profileFilledCurrentValue == null ? null : Boolean.valueOf(profileFilledCurrentValue.intValue() != 0);
                    Integer profileFilledRequiredValue = query.isNull(profileFilledRequiredIndex) ? null : Integer.valueOf(query.getInt(profileFilledRequiredIndex));
                    Boolean profileFilledRequired = profileFilledRequiredValue == null ? null : Boolean.valueOf(profileFilledRequiredValue.intValue() != 0);
                    Long sharingCountCurrent = query.isNull(sharingCountCurrentIndex) ? null : Long.valueOf(query.getLong(sharingCountCurrentIndex));
                    Long sharingCountRequired = query.isNull(sharingCountRequiredIndex) ? null : Long.valueOf(query.getLong(sharingCountRequiredIndex));
                    Long commentsCountCurrent = query.isNull(commentsCountCurrentIndex) ? null : Long.valueOf(query.getLong(commentsCountCurrentIndex));
                    Long commentsCountRequired = query.isNull(commentsCountRequiredIndex) ? null : Long.valueOf(query.getLong(commentsCountRequiredIndex));
                    // The referral pair is read with getInt, unlike the other counts, so it
                    // follows the Integer range and not the Long range.
                    Integer referralCountCurrent = query.isNull(referralCountCurrentIndex) ? null : Integer.valueOf(query.getInt(referralCountCurrentIndex));
                    Integer referralCountRequired = query.isNull(referralCountRequiredIndex) ? null : Integer.valueOf(query.getInt(referralCountRequiredIndex));
                    Long paymentsCountCurrent = query.isNull(paymentsCountCurrentIndex) ? null : Long.valueOf(query.getLong(paymentsCountCurrentIndex));
                    Long paymentsCountRequired = query.isNull(paymentsCountRequiredIndex) ? null : Long.valueOf(query.getLong(paymentsCountRequiredIndex));
                    // The spent money pair is read as text, not as a number, so whatever string is
                    // stored reaches RankSelectionCriteria unchanged.
                    String spentMoneyCurrent = query.isNull(spentMoneyCurrentIndex) ? null : query.getString(spentMoneyCurrentIndex);
                    String spentMoneyRequired = query.isNull(spentMoneyRequiredIndex) ? null : query.getString(spentMoneyRequiredIndex);
                    Long spentBonusesCurrent = query.isNull(spentBonusesCurrentIndex) ? null : Long.valueOf(query.getLong(spentBonusesCurrentIndex));
                    Long spentBonusesRequired = query.isNull(spentBonusesRequiredIndex) ? null : Long.valueOf(query.getLong(spentBonusesRequiredIndex));
                    Long collectedBonusesCurrent = query.isNull(collectedBonusesCurrentIndex) ? null : Long.valueOf(query.getLong(collectedBonusesCurrentIndex));
                    Long collectedBonusesRequired = query.isNull(collectedBonusesRequiredIndex) ? null : Long.valueOf(query.getLong(collectedBonusesRequiredIndex));
                    Long collectedCashBackCurrent = query.isNull(collectedCashBackCurrentIndex) ? null : Long.valueOf(query.getLong(collectedCashBackCurrentIndex));
                    Long collectedCashBackRequired = query.isNull(collectedCashBackRequiredIndex) ? null : Long.valueOf(query.getLong(collectedCashBackRequiredIndex));
                    // The twenty values are passed in current/required pairs, in the same order as
                    // the column lookups. A mistake in this order would silently swap fields of
                    // the same type.
                    rankSelectionCriteria = new RankSelectionCriteria(daysRegisteredCurrent, daysRegisteredRequired, profileFilledCurrent, profileFilledRequired,
                            sharingCountCurrent, sharingCountRequired, commentsCountCurrent, commentsCountRequired, referralCountCurrent, referralCountRequired,
                            paymentsCountCurrent, paymentsCountRequired, spentMoneyCurrent, spentMoneyRequired, spentBonusesCurrent, spentBonusesRequired,
                            collectedBonusesCurrent, collectedBonusesRequired, collectedCashBackCurrent, collectedCashBackRequired);
                }
                // The Rank is built only inside the moveToFirst branch, so a partly mapped row
                // never escapes. If any getter throws, data stays null and the exception
                // propagates after the cursor is closed.
                data = new Rank(uuid, id, pid, name, about, thumbIcon, color, isNextRank, isCurrentRank, isPreviousRank, isReached, rankPermissions, rankSelectionCriteria);
            }
        } finally {
            // The cursor is closed in finally, whether the row was mapped, the result was empty,
            // or a column lookup threw.
            query.close();
        }
        // Returns null when there were no rows; otherwise it returns the fully built Rank.
        return data;
    }

    /**
     * The JVM runs finalize() when the garbage collector reclaims the fetcher, so the statement's
     * release is tied to the fetcher's lifetime rather than to each call().
     */
    @Override
    public final void finalize() {
        // Releasing hands the RoomSQLiteQuery back to Room's shared pool. call() must not run
        // after this point, because the statement's state may already belong to another query.
        this.query.release();
    }
}

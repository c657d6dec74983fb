/*
 * Turns one Rank into a row insert for the rank table. The query names 37 columns in a fixed
 * order, and bind walks an array built in that same order, so the value at array index i fills
 * placeholder i + 1. The nested permissions and next-rank criteria objects are spread over their
 * own columns, and a missing nested object leaves all of its columns null. Each value is bound by
 * its runtime type, with booleans stored as 0 or 1.
 */
package app.shop.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.rank.Rank;
import app.rank3.RankPermissions;
import app.rank3.RankSelectionCriteria;
import ua.com.wl.dlp.data.db.UployalDatabase;

/**
 * Room insertion adapter for the rank table (ProfileRankDao.insertCity): one Rank row, its permissions_* and
 * next_rank_criteria_* columns flattened; a row with the same uuid is replaced.
 */
public final class RankInsertionAdapter extends EntityInsertionAdapter<Rank> {

    /**
     * The database passed on is the one whose insert statement the adapter acquires and reuses for
     * each row.
     */
    public RankInsertionAdapter(UployalDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // Column order here is the contract with bind: adding, removing or moving a column needs
        // the same change at the same position in the values array, or every later value lands in
        // the wrong column; 11 own columns, 6 permissions columns and 10 current/required criteria
        // pairs make the 37 placeholders.
        return "INSERT OR REPLACE INTO `rank` (`uuid`,`id`,`pid`,`name`,`about`,`thumb_icon`,`color`,`is_next_rank`,`is_current_rank`,`is_previous_rank`,`is_reached`,`permissions_cash_back_percentage`,`permissions_is_booking_allowed`,`permissions_is_pre_order_allowed`,`permissions_is_offer_view_allowed`,`permissions_is_offer_sharing_allowed`,`permissions_is_article_sharing_allowed`,`next_rank_criteria_days_registered_current_value`,`next_rank_criteria_days_registered_required_value`,`next_rank_criteria_profile_data_filled_current_value`,`next_rank_criteria_profile_data_filled_required_value`,`next_rank_criteria_sharing_count_current_value`,`next_rank_criteria_sharing_count_required_value`,`next_rank_criteria_comments_count_current_value`,`next_rank_criteria_comments_count_required_value`,`next_rank_criteria_referral_count_current_value`,`next_rank_criteria_referral_count_required_value`,`next_rank_criteria_payments_count_current_value`,`next_rank_criteria_payments_count_required_value`,`next_rank_criteria_spent_money_current_value`,`next_rank_criteria_spent_money_required_value`,`next_rank_criteria_spent_bonuses_current_value`,`next_rank_criteria_spent_bonuses_required_value`,`next_rank_criteria_collected_bonuses_current_value`,`next_rank_criteria_collected_bonuses_required_value`,`next_rank_criteria_collected_cash_back_current_value`,`next_rank_criteria_collected_cash_back_required_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Rank rank) {
        // Either nested object may be null; each of its getters below is then replaced by null, so
        // a rank without criteria still inserts, with those 20 columns empty.
        RankPermissions p = rank.getPermissions();
        RankSelectionCriteria c = rank.getNextRankCriteria();
        // Everything is boxed into Object so one loop can bind it; for example, isNext() sits at
        // index 7 and binds to placeholder 8, which matches is_next_rank, the eighth column.
        Object[] values = {rank.getUuid(), rank.getRankId(), rank.getParentId(), rank.getName(), rank.getAbout(),
                rank.getIconUrl(), rank.getColorHex(), rank.isNext(), rank.isCurrent(), rank.isPrevious(), rank.isReached(),
                p == null ? null : p.getCashBackPercentage(), p == null ? null : p.isBookingAllowed(),
                p == null ? null : p.isPreOrderAllowed(), p == null ? null : p.isOfferViewAllowed(),
                p == null ? null : p.isOfferSharingAllowed(), p == null ? null : p.isArticleSharingAllowed(),
                c == null ? null : c.getDaysRegisteredCurrentValue(), c == null ? null : c.getDaysRegisteredRequiredValue(),
                c == null ? null : c.getProfileDataFilledCurrentValue(), c == null ? null : c.getProfileDataFilledRequiredValue(),
                c == null ? null : c.getSharingCountCurrentValue(), c == null ? null : c.getSharingCountRequiredValue(),
                c == null ? null : c.getCommentsCountCurrentValue(), c == null ? null : c.getCommentsCountRequiredValue(),
                c == null ? null : c.getReferralCountCurrentValue(), c == null ? null : c.getReferralCountRequiredValue(),
                c == null ? null : c.getPaymentsCountCurrentValue(), c == null ? null : c.getPaymentsCountRequiredValue(),
                c == null ? null : c.getSpentMoneyCurrentValue(), c == null ? null : c.getSpentMoneyRequiredValue(),
                c == null ? null : c.getSpentBonusesCurrentValue(), c == null ? null : c.getSpentBonusesRequiredValue(),
                c == null ? null : c.getCollectedBonusesCurrentValue(), c == null ? null : c.getCollectedBonusesRequiredValue(),
                c == null ? null : c.getCollectedCashBackCurrentValue(), c == null ? null : c.getCollectedCashBackRequiredValue()};
        // SQLite placeholders count from 1, hence i + 1.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // Null goes through bindNull whatever the getter's declared type, so the column stores
            // NULL rather than a default.
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
    }
}

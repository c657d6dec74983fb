/*
 * Gson-mapped criteria for rank selection: ten optional entries, each a pair of current and
 * required values under a snake_case key. Each entry's type arguments decide how Gson reads its
 * two numbers, flags or strings. The class supplies value equality, hashing and a string form over
 * all ten entries.
 */
package app.rank2

import com.google.gson.annotations.SerializedName

/**
 * Every entry defaults to null through the no-arg constructor, so a key absent from the JSON
 * leaves that entry null rather than an empty pair.
 */
class RankSelectionCriteriaDto {
    @SerializedName("days_registered")
    val daysRegistered: RankSelectionCriteriaValue<Long, Long>? = null

    @SerializedName("profile_data_filled")
    val profileDataFilled: RankSelectionCriteriaValue<Boolean, Boolean>? = null

    @SerializedName("sharing_count")
    val sharingCount: RankSelectionCriteriaValue<Long, Long>? = null

    @SerializedName("order_comment_count")
    val commentsCount: RankSelectionCriteriaValue<Long, Long>? = null

    /**
     * Typed as Int where the other counts use Long, so values beyond the Int range cannot be read
     * into this entry.
     */
    @SerializedName("referral_count")
    val referralCount: RankSelectionCriteriaValue<Int, Int>? = null

    @SerializedName("payment_count")
    val paymentsCount: RankSelectionCriteriaValue<Long, Long>? = null

    /**
     * Money amounts arrive as String pairs, so the text is kept as sent and compared as strings,
     * not numbers: "10.0" and "10" are unequal.
     */
    @SerializedName("payments_in_money_amount")
    val spentMoney: RankSelectionCriteriaValue<String, String>? = null

    @SerializedName("payments_in_bonuses_amount")
    val spentBonuses: RankSelectionCriteriaValue<Long, Long>? = null

    @SerializedName("accumulated_bonuses_amount")
    val collectedBonuses: RankSelectionCriteriaValue<Long, Long>? = null

    @SerializedName("accumulated_cash_back_amount")
    val collectedCashBack: RankSelectionCriteriaValue<Long, Long>? = null


    /**
     * Compares entries in declaration order through RankSelectionCriteriaValue.equals and stops at
     * the first difference; two null entries count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RankSelectionCriteriaDto) {
            return false
        }

        if (daysRegistered != other.daysRegistered) {
            return false
        }
        if (profileDataFilled != other.profileDataFilled) {
            return false
        }
        if (sharingCount != other.sharingCount) {
            return false
        }
        if (commentsCount != other.commentsCount) {
            return false
        }
        if (referralCount != other.referralCount) {
            return false
        }
        if (paymentsCount != other.paymentsCount) {
            return false
        }
        if (spentMoney != other.spentMoney) {
            return false
        }
        if (spentBonuses != other.spentBonuses) {
            return false
        }
        if (collectedBonuses != other.collectedBonuses) {
            return false
        }
        return collectedCashBack == other.collectedCashBack
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals in a 31-multiplier chain; a null entry adds 0, so an
        // object with all entries null hashes to 0.
        var result = daysRegistered?.hashCode() ?: 0
        result = 31 * result + (profileDataFilled?.hashCode() ?: 0)
        result = 31 * result + (sharingCount?.hashCode() ?: 0)
        result = 31 * result + (commentsCount?.hashCode() ?: 0)
        result = 31 * result + (referralCount?.hashCode() ?: 0)
        result = 31 * result + (paymentsCount?.hashCode() ?: 0)
        result = 31 * result + (spentMoney?.hashCode() ?: 0)
        result = 31 * result + (spentBonuses?.hashCode() ?: 0)
        result = 31 * result + (collectedBonuses?.hashCode() ?: 0)
        result = 31 * result + (collectedCashBack?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "RankSelectionCriteriaDto(daysRegistered=$daysRegistered, " +
            "profileDataFilled=$profileDataFilled, " +
            "sharingCount=$sharingCount, " +
            "commentsCount=$commentsCount, " +
            "referralCount=$referralCount, " +
            "paymentsCount=$paymentsCount, " +
            "spentMoney=$spentMoney, " +
            "spentBonuses=$spentBonuses, " +
            "collectedBonuses=$collectedBonuses, " +
            "collectedCashBack=$collectedCashBack)"
    }
}

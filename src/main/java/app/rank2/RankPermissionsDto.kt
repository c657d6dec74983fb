/*
 * Gson-mapped set of rank permissions: a cash-back percentage, an optional bonus reward and five
 * allow flags, each bound to a snake_case JSON key. Value equality, hash and string form cover all
 * seven fields.
 */
package app.rank2

import com.google.gson.annotations.SerializedName

/**
 * Properties are vals with initialisers; Gson runs the no-arg constructor and then overwrites
 * fields by reflection, so keys missing from the JSON keep 0, null or false.
 */
class RankPermissionsDto {
    @SerializedName("cash_back_percentage")
    val cashBackPercentage: Int = 0

    /**
     * Nullable, unlike the percentage, so an absent reward stays distinct from a reward of zero.
     */
    @SerializedName("reward_amount_in_bonuses")
    val rewardAmountInBonuses: Int? = null

    @SerializedName("allow_table_reservation")
    val isBookingAllowed: Boolean = false

    @SerializedName("allow_pre_order")
    val isPreOrderAllowed: Boolean = false

    @SerializedName("allow_offer_view")
    val isOfferViewAllowed: Boolean = false

    @SerializedName("allow_offer_sharing")
    val isOfferSharingAllowed: Boolean = false

    @SerializedName("allow_news_item_sharing")
    val isArticleSharingAllowed: Boolean = false

    /**
     * Compares all seven fields one by one and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RankPermissionsDto) {
            return false
        }

        if (cashBackPercentage != other.cashBackPercentage) {
            return false
        }
        if (rewardAmountInBonuses != other.rewardAmountInBonuses) {
            return false
        }
        if (isBookingAllowed != other.isBookingAllowed) {
            return false
        }
        if (isPreOrderAllowed != other.isPreOrderAllowed) {
            return false
        }
        if (isOfferViewAllowed != other.isOfferViewAllowed) {
            return false
        }
        if (isOfferSharingAllowed != other.isOfferSharingAllowed) {
            return false
        }

        if (isArticleSharingAllowed != other.isArticleSharingAllowed) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Booleans contribute 1 or 0
        var result = cashBackPercentage
        // Example: percentage 5, reward null, only booking true gives 5, then 155, then 4806; four
        // more multiplications by 31 reach 4438441926, which wraps in Int to 143474630.
        result = 31 * result + (rewardAmountInBonuses?.hashCode() ?: 0)
        result = 31 * result + (if (isBookingAllowed) 1 else 0)
        result = 31 * result + (if (isPreOrderAllowed) 1 else 0)
        result = 31 * result + (if (isOfferViewAllowed) 1 else 0)
        result = 31 * result + (if (isOfferSharingAllowed) 1 else 0)
        result = 31 * result + (if (isArticleSharingAllowed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RankPermissionsDto(cashBackPercentage=$cashBackPercentage, " +
            "rewardAmountInBonuses=$rewardAmountInBonuses, " +
            "isBookingAllowed=$isBookingAllowed, " +
            "isPreOrderAllowed=$isPreOrderAllowed, " +
            "isOfferViewAllowed=$isOfferViewAllowed, " +
            "isOfferSharingAllowed=$isOfferSharingAllowed, " +
            "isArticleSharingAllowed=$isArticleSharingAllowed" +
            ")"
    }


}

/*
 * For each rank requirement, pairs the value reached so far with the value required, in a data
 * class whose fields all default to null.
 */
package app.rank3

/**
 * Spent money is carried as a String, unlike the other counters; referrals use Int while the
 * remaining counts use Long.
 */
data class RankSelectionCriteria(
    val daysRegisteredCurrentValue: Long? = null,
    val daysRegisteredRequiredValue: Long? = null,
    val profileDataFilledCurrentValue: Boolean? = null,
    val profileDataFilledRequiredValue: Boolean? = null,

    val sharingCountCurrentValue: Long? = null,
    val sharingCountRequiredValue: Long? = null,

    val commentsCountCurrentValue: Long? = null,
    val commentsCountRequiredValue: Long? = null,

    val referralCountCurrentValue: Int? = null,
    val referralCountRequiredValue: Int? = null,

    val paymentsCountCurrentValue: Long? = null,
    val paymentsCountRequiredValue: Long? = null,

    val spentMoneyCurrentValue: String? = null,
    val spentMoneyRequiredValue: String? = null,

    val spentBonusesCurrentValue: Long? = null,
    val spentBonusesRequiredValue: Long? = null,

    val collectedBonusesCurrentValue: Long? = null,
    val collectedBonusesRequiredValue: Long? = null,

    val collectedCashBackCurrentValue: Long? = null,
    val collectedCashBackRequiredValue: Long? = null,
)

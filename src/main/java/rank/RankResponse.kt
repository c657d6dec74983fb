/*
 * Holds one rank as Gson reads it from a JSON payload, with on-screen selection and expansion
 * state kept beside the parsed fields. Read-only aliases expose several fields under the payload's
 * own names. The progress getter rebuilds a list of RankSelectionCriteria from the nullable
 * selection criteria on every read. It then averages the per-criterion percentages into one
 * whole-number value.
 */
package rank

import com.google.android.play.core.appupdate.p
import app.rank2.RankPermissionsDto
import app.rank2.RankSelectionCriteriaDto
import com.google.gson.annotations.SerializedName as JsonKey
import app.rank.RankSelectionCriteria

/**
 * Equality, hashCode and copy() use only these constructor properties, so two ranks with different
 * isChecked or isExpanded states still compare equal. The rank_priority_number key fills pid.
 */
data class RankResponse(
    @JsonKey("id") val id: Int,
    @JsonKey("rank_priority_number") val pid: Int,
    @JsonKey("name") val name: String,
    @JsonKey("description") val about: String,
    @JsonKey("thumb_icon") val iconUrl: String,
    @JsonKey("color") val colorHex: String,
    @JsonKey("is_next_rank") val isNext: Boolean,
    @JsonKey("is_current_rank") val isCurrent: Boolean,
    @JsonKey("is_previous_rank") val isPrevious: Boolean,
    @JsonKey("rank_permissions") val permissions: RankPermissionsDto,
    @JsonKey("selection_criteria") val selectionCriteria: RankSelectionCriteriaDto?,
) {

    /**
     * Gson skips transient fields, so this and isExpanded are never read from or written to the
     * payload and stay false after parsing.
     */
    @Transient
    var isChecked: Boolean = false
    @Transient
    var isExpanded: Boolean = false

    // The ranks screen and its bindings read the flags, the icon and the description under the payload's names.
    val isNextRank: Boolean get() = isNext
    val isCurrentRank: Boolean get() = isCurrent
    val isPreviousRank: Boolean get() = isPrevious
    val thumbIcon: String get() = iconUrl
    val description: String get() = about
    val rankId: Int get() = id

    // Average completion of the criteria with a non-zero requirement; the current and previous ranks count as complete.
    val progress: Float
        get() {
            // Each of the nine criteria keeps its raw requirement as the third argument. A null
            // selectionCriteria or a null sub-criterion turns every argument of that entry into
            // null. profileDataFilled becomes 1 or 0, so a required false gives 0 and that
            // criterion drops out below.
            val criteria = listOf(
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.spentMoney?.currentValue?.let { p.y(it) }, selectionCriteria?.spentMoney?.requiredValue?.let { p.y(it) }),
                    selectionCriteria?.spentMoney?.requiredValue?.let { p.y(it) },
                    kotlin.reflect.p.t(selectionCriteria?.spentMoney?.currentValue?.let { p.y(it) }, selectionCriteria?.spentMoney?.requiredValue?.let { p.y(it) })
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.collectedBonuses?.currentValue?.toInt(), selectionCriteria?.collectedBonuses?.requiredValue?.toInt()),
                    selectionCriteria?.collectedBonuses?.requiredValue?.toInt(),
                    kotlin.reflect.p.t(selectionCriteria?.collectedBonuses?.currentValue?.toInt(), selectionCriteria?.collectedBonuses?.requiredValue?.toInt())
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.spentBonuses?.currentValue?.toInt(), selectionCriteria?.spentBonuses?.requiredValue?.toInt()),
                    selectionCriteria?.spentBonuses?.requiredValue?.toInt(),
                    kotlin.reflect.p.t(selectionCriteria?.spentBonuses?.currentValue?.toInt(), selectionCriteria?.spentBonuses?.requiredValue?.toInt())
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.paymentsCount?.currentValue?.toInt(), selectionCriteria?.paymentsCount?.requiredValue?.toInt()),
                    selectionCriteria?.paymentsCount?.requiredValue?.toInt(),
                    kotlin.reflect.p.t(selectionCriteria?.paymentsCount?.currentValue?.toInt(), selectionCriteria?.paymentsCount?.requiredValue?.toInt())
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.commentsCount?.currentValue?.toInt(), selectionCriteria?.commentsCount?.requiredValue?.toInt()),
                    selectionCriteria?.commentsCount?.requiredValue?.toInt(),
                    kotlin.reflect.p.t(selectionCriteria?.commentsCount?.currentValue?.toInt(), selectionCriteria?.commentsCount?.requiredValue?.toInt())
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.daysRegistered?.currentValue?.toInt(), selectionCriteria?.daysRegistered?.requiredValue?.toInt()),
                    selectionCriteria?.daysRegistered?.requiredValue?.toInt(),
                    kotlin.reflect.p.t(selectionCriteria?.daysRegistered?.currentValue?.toInt(), selectionCriteria?.daysRegistered?.requiredValue?.toInt())
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.profileDataFilled?.currentValue?.let { if (it) 1 else 0 }, selectionCriteria?.profileDataFilled?.requiredValue?.let { if (it) 1 else 0 }),
                    selectionCriteria?.profileDataFilled?.requiredValue?.let { if (it) 1 else 0 },
                    kotlin.reflect.p.t(selectionCriteria?.profileDataFilled?.currentValue?.let { if (it) 1 else 0 }, selectionCriteria?.profileDataFilled?.requiredValue?.let { if (it) 1 else 0 })
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.referralCount?.currentValue, selectionCriteria?.referralCount?.requiredValue),
                    selectionCriteria?.referralCount?.requiredValue,
                    kotlin.reflect.p.t(selectionCriteria?.referralCount?.currentValue, selectionCriteria?.referralCount?.requiredValue)
                ),
                RankSelectionCriteria(
                    null,
                    kotlin.reflect.p.u(selectionCriteria?.collectedCashBack?.currentValue?.toInt(), selectionCriteria?.collectedCashBack?.requiredValue?.toInt()),
                    selectionCriteria?.collectedCashBack?.requiredValue?.toInt(),
                    kotlin.reflect.p.t(selectionCriteria?.collectedCashBack?.currentValue?.toInt(), selectionCriteria?.collectedCashBack?.requiredValue?.toInt())
                ),
            )
            // Only criteria whose requirement is neither null nor zero take part in the totals,
            // the average and the count.
            val totalRequired: Int = criteria.filter { it.requiredValue != null && it.requiredValue != 0 }.sumBy { it.requiredValue!! }
            // Sums the current values of those same criteria; the total is used only to detect the
            // case of no progress at all.
            val totalCurrent: Int = criteria.filter { it.requiredValue != null && it.requiredValue != 0 }.sumBy { it.currentValue!! }
            // Criteria with a null percentage add nothing here but are still counted in
            // numberOfCriteria, so they pull the average down as if they stood at zero.
            val avgPercentage: Float =
                criteria.filter { it.requiredValue != null && it.requiredValue != 0 && it.currentCriteriaPercentage != null }.fold(0f) { sum, item -> sum + item.currentCriteriaPercentage!! }
            // For example, two criteria at 50 and 75 percent give a sum of 125 and a count of 2,
            // which yields 62.5.
            val numberOfCriteria: Int = criteria.count { it.requiredValue != null && it.requiredValue != 0 }
            // The criteria are still built and summed before this check, even though current and
            // previous ranks ignore them.
            return if (isCurrent || isPrevious)
                 100f
            else {
                // Progress is zero when nothing has been achieved against a real requirement.
                // Otherwise the mean is truncated, so 62.5 becomes 62. If no criterion has a
                // requirement, both totals are 0 and the division is 0/0, which gives NaN. Its
                // toInt() is 0, so the result is 0.
                if (totalCurrent == 0 && totalRequired != 0)
                    0f
                else
                    (avgPercentage / numberOfCriteria).toInt().toFloat()
            }
        }
}

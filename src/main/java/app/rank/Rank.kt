/*
 * Describes one rank in a progression and derives how far its holder has come toward the next
 * rank. computeProgress reads the optional next-rank criteria and pairs each criterion's current
 * and required value in a RankSelectionCriteria. It drops criteria that require nothing and
 * divides the summed per-criterion percentages by the number kept. The isCurrent and isPrevious
 * flags let a fully met rank report 100. Equality, hashing and text output cover all thirteen
 * constructor properties.
 */
package app.rank

import app.rank3.RankSelectionCriteria as RankCriteria
import app.rank3.RankPermissions

import com.google.android.play.core.appupdate.p

class Rank(
    val uuid: Int = 0,
    val rankId: Int? = null,
    val parentId: Int? = null,
    val name: String? = null,
    val about: String? = null,
    val iconUrl: String? = null,
    val colorHex: String? = null,
    val isNext: Boolean? = null,
    val isCurrent: Boolean? = null,
    val isPrevious: Boolean? = null,
    val isReached: Boolean? = null,
    val permissions: RankPermissions? = null,
    val nextRankCriteria: RankCriteria? = null
) {
    /**
     * When nextRankCriteria is null, every pair gets a null required value and is filtered out, so
     * the list ends up empty.
     */
    fun computeProgress(): Float {
        val criteria = nextRankCriteria

        // pairs the current value of one criterion with the value it requires
        fun container(current: Int?, required: Int?) = RankSelectionCriteria(
            null,
            kotlin.reflect.p.u(current, required),
            required,
            kotlin.reflect.p.t(current, required)
        )

        // Only the spent-money values go through p.y; the other criteria are converted with toInt
        // or passed as they are.
        val points = criteria?.spentMoneyCurrentValue?.let { p.y(it) }
        val requiredPoints = criteria?.spentMoneyRequiredValue?.let { p.y(it) }

        // Nine criteria in a fixed order. The profile flag becomes 1 or 0, so a false requirement
        // counts as zero and, like a null or zero requirement, removes that criterion from the
        // list.
        val arr = listOf(
            container(points, requiredPoints),
            container(criteria?.collectedBonusesCurrentValue?.toInt(), criteria?.collectedBonusesRequiredValue?.toInt()),
            container(criteria?.spentBonusesCurrentValue?.toInt(), criteria?.spentBonusesRequiredValue?.toInt()),
            container(criteria?.paymentsCountCurrentValue?.toInt(), criteria?.paymentsCountRequiredValue?.toInt()),
            container(criteria?.commentsCountCurrentValue?.toInt(), criteria?.commentsCountRequiredValue?.toInt()),
            container(criteria?.daysRegisteredCurrentValue?.toInt(), criteria?.daysRegisteredRequiredValue?.toInt()),
            container(
                criteria?.profileDataFilledCurrentValue?.let { if (it) 1 else 0 },
                criteria?.profileDataFilledRequiredValue?.let { if (it) 1 else 0 }
            ),
            container(criteria?.referralCountCurrentValue, criteria?.referralCountRequiredValue),
            container(criteria?.collectedCashBackCurrentValue?.toInt(), criteria?.collectedCashBackRequiredValue?.toInt())
        ).filterNot { it.requiredValue == null || it.requiredValue == 0 }
        // Both sums run only over kept criteria, where the filter guarantees a non-null
        // requiredValue.
        val totalRequired = arr.sumOf { it.requiredValue!! }
        val totalCurrent = arr.sumOf { it.currentValue!! }
        // Criteria with a null percentage add nothing to this sum but still count in n, which
        // pulls the average down.
        val percent = arr.filterNot { it.currentCriteriaPercentage == null }
            .fold(0f) { sum, item -> sum + item.currentCriteriaPercentage!! }
        val n: Int = arr.size

        // Example: kept percentages 40 and 75 give 115 / 2 = 57.5, truncated to 57f. With no kept
        // criteria both totals are 0, so a current or previous rank gets 100f. Any other rank
        // computes 0f / 0, which is NaN, and NaN.toInt() is 0, so it gets 0f.
        return if (totalCurrent == totalRequired && (isCurrent == true || isPrevious == true)) 100f
        else if (totalCurrent != 0 || totalRequired == 0) (percent / n).toInt().toFloat()
        else 0f
    }

    /**
     * Checks identity, then type, then each of the thirteen properties in declaration order,
     * stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else if (other !is Rank) false
        else if (other.uuid != uuid) false
        else if (other.rankId != rankId) false
        else if (other.parentId != parentId) false
        else if (other.name != name) false
        else if (other.about != about) false
        else if (other.iconUrl != iconUrl) false
        else if (other.colorHex != colorHex) false
        else if (other.isNext != isNext) false
        else if (other.isCurrent != isCurrent) false
        else if (other.isPrevious != isPrevious) false
        else if (other.isReached != isReached) false
        else if (other.permissions != permissions) false
        else other.nextRankCriteria == nextRankCriteria
    }

    /**
     * Starts from uuid and folds in the other twelve properties with multiplier 31, with a null
     * property counting as 0, so instances that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = uuid
        result = (31 * result) + (rankId?.hashCode() ?: 0)
        result = (31 * result) + (parentId?.hashCode() ?: 0)
        result = (31 * result) + (name?.hashCode() ?: 0)
        result = (31 * result) + (about?.hashCode() ?: 0)
        result = (31 * result) + (iconUrl?.hashCode() ?: 0)
        result = (31 * result) + (colorHex?.hashCode() ?: 0)
        result = (31 * result) + (isNext?.hashCode() ?: 0)
        result = (31 * result) + (isCurrent?.hashCode() ?: 0)
        result = (31 * result) + (isPrevious?.hashCode() ?: 0)
        result = (31 * result) + (isReached?.hashCode() ?: 0)
        result = (31 * result) + (permissions?.hashCode() ?: 0)
        result = (31 * result) + (nextRankCriteria?.hashCode() ?: 0)
        return result
    }

    /**
     * The output labels rankId as id and parentId as pid.
     */
    override fun toString(): String {
        return "Rank(uuid=$uuid, " +
                "id=$rankId, " +
                "pid=$parentId, " +
                "name=$name, " +
                "about=$about, " +
                "iconUrl=$iconUrl, " +
                "colorHex=$colorHex, " +
                "isNext=$isNext, " +
                "isCurrent=$isCurrent, " +
                "isPrevious=$isPrevious, " +
                "isReached=$isReached, " +
                "permissions=$permissions, " +
                "nextRankCriteria=$nextRankCriteria)"
    }
}

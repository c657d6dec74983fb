/*
 * Holds one rank criterion: an optional description, its current and required values and a float
 * score. Rank.computeProgress builds one for each criterion with a null description, then filters,
 * sums and averages them. Equality and hashing cover all four fields; two nulls in the same field
 * match and hash to zero.
 */
package app.rank

class RankSelectionCriteria(
    val description: String?,
    val currentValue: Int?,
    val requiredValue: Int?,
    val currentCriteriaPercentage: Float?
) {
    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else if (other !is RankSelectionCriteria) false
        else if (other.description != description) false
        else if (other.currentValue != currentValue) false
        else if (other.requiredValue != requiredValue) false
        else other.currentCriteriaPercentage == currentCriteriaPercentage
    }

    /**
     * Starts from the description hash, or 0 when it is null, then folds in the remaining three
     * fields with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0

        result = (31 * result) + (currentValue?.hashCode() ?: 0)
        result = (31 * result) + (requiredValue?.hashCode() ?: 0)
        result = (31 * result) + (currentCriteriaPercentage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankSelectionCriteriaContainer(" +
                "description=$description, " +
                "currentValue=$currentValue, " +
                "requiredValue=$requiredValue, " +
                "currentCriteriaPercentage=$currentCriteriaPercentage)"
    }
}

/*
 * Generic Gson-mapped pair of a current and a required value, with value equality, hashing and
 * string form over both; each defaults to null when its key is absent.
 */
package app.rank2

import com.google.gson.annotations.SerializedName

class RankSelectionCriteriaValue<C, R> {
    @SerializedName("current_value")
    val currentValue: C? = null

    @SerializedName("required_value")
    val requiredValue: R? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Type arguments are erased at runtime, so pairs from differently typed entries compare
        // equal when both of their values are null.
        if (other !is RankSelectionCriteriaValue<*, *>) {
            return false
        }

        if (currentValue != other.currentValue) {
            return false
        }
        return requiredValue == other.requiredValue
    }

    override fun hashCode(): Int {
        var result = currentValue?.hashCode() ?: 0
        result = 31 * result + (requiredValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankSelectionCriteriaValue(currentValue=$currentValue, requiredValue=$requiredValue)"
    }


}

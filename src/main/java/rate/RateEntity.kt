package rate

/**
 * The orders table's rate_value and rate_comment columns.
 */
data class RateEntity(
    @JvmField val value: Int?,
    @JvmField val comment: String?
)

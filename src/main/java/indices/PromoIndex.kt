package indices

/**
 * One row of indices_in_rubric: an offer's position in one rubric's list (one offer may be in several rubrics,
 * so the row has its own id).
 */
data class PromoIndex(
    @JvmField val id: Long,
    @JvmField val offerId: Int,
    @JvmField val rubricId: Int,
    @JvmField val indexInResponse: Int
)

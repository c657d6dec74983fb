package indices

/**
 * One row of indices_in_search: an offer's position in the search results.
 */
data class IndexInResponse(
    @JvmField val offerId: Int,
    @JvmField val indexInResponse: Int
)

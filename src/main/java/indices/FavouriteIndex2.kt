package indices

/**
 * One row of indices_in_novelties: an offer's position in the novelties list.
 */
data class FavouriteIndex2(
    @JvmField val offerId: Int,
    @JvmField val indexInResponse: Int
)

package indices

/**
 * One row of indices_in_favourites: an offer's position in the favourites list.
 */
data class FavouriteIndex(
    @JvmField val offerId: Int,
    @JvmField val indexInResponse: Int
)

package indices

/**
 * One row of indices_in_promos: an offer's position in the promotional offers list.
 */
data class OfferIndexInResponse(
    @JvmField val offerId: Int,
    @JvmField val indexInResponse: Int
)

/*
 * Holds a rank's nullable permission flags and cash-back percentage, with every field defaulting
 * to null.
 */
package app.rank3

data class RankPermissions(
    val cashBackPercentage: Int? = null,
    val isBookingAllowed: Boolean? = null,
    val isPreOrderAllowed: Boolean? = null,
    val isOfferViewAllowed: Boolean? = null,
    val isOfferSharingAllowed: Boolean? = null,
    val isArticleSharingAllowed: Boolean? = null
)

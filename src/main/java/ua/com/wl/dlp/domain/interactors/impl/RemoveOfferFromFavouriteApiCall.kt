/*
 * Wraps the store call that removes an offer from favourites, for callApi to run.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class RemoveOfferFromFavouriteApiCall(
    private val impl: OffersInteractorImpl,
    private val offerId: Int
) {

    suspend operator fun invoke() = impl.offersStore.removeFavoriteOffer(offerId)

}

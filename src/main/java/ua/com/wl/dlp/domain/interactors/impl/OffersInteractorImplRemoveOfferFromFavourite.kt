/*
 * Asks the store to unfavourite an offer and maps the response to a Boolean; on success, the
 * callback clears the local flag only when that Boolean is true.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal suspend fun OffersInteractorImpl.removeOfferFromFavourite(offerId: Int) =
    callApi(
        RemoveOfferFromFavouriteApiCall(this, offerId)::invoke,
        null
    ).map(
        RemoveOfferFromFavouriteMapper
    ).onSuccess {
        RemoveOfferFromFavouriteCallback(this, offerId)(it)
    }

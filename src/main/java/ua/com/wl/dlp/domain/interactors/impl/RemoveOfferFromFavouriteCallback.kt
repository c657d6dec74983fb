package ua.com.wl.dlp.domain.interactors.impl

internal class RemoveOfferFromFavouriteCallback(
    private val impl: OffersInteractorImpl,
    private val offerId: Int
) {

    /**
     * Marks the offer as not favourite locally, only when the server answered ok.
     */
    suspend operator fun invoke(value: Boolean?) {
        if (value == true) impl.offersAssistant.changeOfferFavouriteStatus(offerId, false)
    }

}

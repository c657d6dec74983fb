package ua.com.wl.dlp.domain.interactors.impl

internal class RemoveOfferFromFavouriteCallback(
    private val impl: OffersInteractorImpl,
    private val offerId: Int
) {

    /**
     * Marks the offer as not favourite locally, regardless of the mapped value.
     */
    suspend operator fun invoke(value: Boolean?) = impl.offersAssistant.changeOfferFavouriteStatus(
        offerId,
        false
    )

}

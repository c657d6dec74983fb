/*
 * Invoking it passes the view model's shop id, offer id and weight to
 * cartInteractor.previewConversion.
 */
package ua.com.wl.presentation.screens.promotion

internal class IncOfferPreOrderCounter(
    private val vm: PromotionFragmentVM,
    private val offerId: Int,
    private val offerWeight: Float?
) {

    suspend operator fun invoke() {
        vm.cartInteractor.previewConversion(vm.shopId, offerId, offerWeight)
    }
}

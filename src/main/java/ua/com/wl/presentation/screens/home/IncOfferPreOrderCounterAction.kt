/*
 * Previews a cart conversion of one offer, with an optional weight, at the current shop. The
 * returned Result, including a no-shop failure, is dropped.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.CoroutineScope

class IncOfferPreOrderCounterAction(
    private val vm: HomeFragmentVM,
    private val offerId: Int,
    private val offerWeight: Float?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(ownerScope: CoroutineScope) {
        vm.fetchCurrentShopId {
            vm.cartInteractor.previewConversion(it, offerId, offerWeight)
        }
    }
}

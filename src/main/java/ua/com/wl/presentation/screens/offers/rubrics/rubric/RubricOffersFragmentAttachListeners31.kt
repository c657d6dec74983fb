/*
 * Reacts to business info: only when deliveryConfig is set does it check the shop work schedule,
 * in a coroutine on the fragment's lifecycle scope.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.dlp.data.store.proto.BusinessInfo

internal class RubricOffersFragmentAttachListeners31(
    private val fragment: RubricOffersFragment
) : (BusinessInfo) -> Unit {

    override fun invoke(it: BusinessInfo) {
        if (it.deliveryConfig) {
            fragment.lifecycleScope.launch {
                fragment.checkShopWorkSchedule()
            }
        }
    }
}

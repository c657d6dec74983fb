/*
 * Observer callback for business info registered in HomeFragmentAttachListeners14; when
 * deliveryConfig is true, it launches checkShopWorkSchedule in the fragment's lifecycle scope.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.dlp.data.store.proto.BusinessInfo

data class HomeFragmentAttachListeners14Business(private val homeFragment: HomeFragment) : (BusinessInfo) -> Unit {

    override fun invoke(points: BusinessInfo) {
        if (points.deliveryConfig) {
            homeFragment.lifecycleScope.launch {
                homeFragment.checkShopWorkSchedule()
            }
        }
    }
}

/*
 * Reloads the home screen's coupons list through the paging reload extension.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.paging.reload

suspend fun HomeFragment.attachListeners12_5() {
    couponsAdapter.reload()
}

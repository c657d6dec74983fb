/*
 * Reloads the discount promos list through the paging reload extension.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.paging.reload

suspend fun HomeFragment.attachListeners12_6() {
    discountPromosAdapter.reload()
}

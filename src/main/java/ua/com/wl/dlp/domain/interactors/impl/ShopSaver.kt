/*
 * Hands a shop to the interactor's shopsAssistant for processing and ignores a null shop.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shop.Shop

internal class ShopSaver(private val impl: ShopsInteractorImpl) {
    suspend operator fun invoke(shop: Shop?) {
        if (shop != null) {
            impl.shopsAssistant.processShopResponse(shop)
        }
    }
}

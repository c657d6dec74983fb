package ua.com.wl.dlp.domain.interactors.impl

import app.shop.model.Shop

internal class FetchShopBlock(private val impl: ShopsInteractorImpl, private val shopId: Int) {
    // Selects the stored shop only after checking that it is present.
    suspend operator fun invoke(): Shop {
        // Any SQL failure is absorbed by trySql; the select runs only when hasShop confirms the
        // row exists.
        return impl.trySql {
            impl.callExists({ impl.shopDao.existsShop(shopId) == true }) {
                impl.callUnsafeSelect { impl.shopDao.getShop(shopId) }
            }
        }
    }
}

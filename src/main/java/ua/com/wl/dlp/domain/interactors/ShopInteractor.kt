package ua.com.wl.dlp.domain.interactors

import app.repository.ApiService
import app.shop.model.Shop
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result

/** The current shop, over the shops interactor (with the app's chain and pending-shop settings). */
class ShopInteractor(private val shops: ApiService, private val configurator: Configurator) {

    /** The current shop's stored row; a failure when there is none. */
    suspend fun getShop(): Result<Shop> =
        shops.fetchPermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
            .flatMap { shops.fetchShopById(it.shopId) }
}

/*
 * Tracks and fetches the current shop through the ApiService, passing the configurator's
 * chain-support and pending-shop flags on each call. When the current shop changes, shopFlow uses
 * flatMapLatest to switch to the new shop's stored row and drop the old observation. While there
 * is no current shop it emits a single null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import app.repository.ApiService
import app.shop.model.Shop
import app.shop.model.ShopChain
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result

/** The current shop for the checkout, over the shops interactor (with the app's chain and pending-shop settings). */
@OptIn(ExperimentalCoroutinesApi::class)
class ShopUseCase(private val shops: ApiService, private val configurator: Configurator) {

    fun currentShopFlow(): Flow<ShopChain?> =
        shops.observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())

    /** The current shop's stored row, again on every change (its pre-order params included). */
    fun shopFlow(): Flow<Shop?> = currentShopFlow().flatMapLatest { if (it != null) shops.observeShop(it.shopId) else flowOf(null) }

    suspend fun currentShop(): Result<ShopChain?> =
        shops.fetchPermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())

    /**
     * This is the same fetch JallaLiaParamsUseCase makes before storing params on the shop.
     */
    suspend fun shop(shopId: Int): Result<Shop> = shops.fetchShopById(shopId)

    /** The shop again from the server, stored. */
    suspend fun updateShop(shopId: Int) = shops.fetchShopSchedule(shopId)
}

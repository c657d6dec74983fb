/*
 * Adapts an action that takes a shop id into one that takes a nullable ShopChain.
 */
package ua.com.wl.presentation.screens.home

import app.shop.model.ShopChain
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.errors.CurrentShopException

class CurrentShopAction(private val action: suspend (Int) -> Result<Any>) : suspend (ShopChain?) -> Result<Any> {
    /**
     * A null chain never reaches action and yields a Failure wrapping a new CurrentShopException.
     */
    override suspend operator fun invoke(shopChain: ShopChain?): Result<Any> =
        if (shopChain != null) action(shopChain.shopId) else Result.Failure(CurrentShopException())
}

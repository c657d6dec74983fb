/*
 * Fetches shops through the interactor's callApi wrapper with fixed arguments and no parser, then
 * maps the wrapped response down to its results field.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.PagedResult
import dto.ShopDto
import wrapper.ShopItemWrapper
import ua.com.wl.dlp.domain.Result

private class LoadShopsContinuation(
    private val interactor: ShopsInteractorImpl,
) {
    suspend fun loadShops(): Result<PagedResult<ShopItemWrapper<ShopDto>>?>? {
        return interactor.callApi(call = {
            interactor.api.getShops(
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                null,
            )
        }, parser = null).map {
            // The mapped value is null whenever the response itself is null.
            it?.results
        }
    }
}

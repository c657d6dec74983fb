/*
 * Handles each loaded page of shops by passing it to the shops assistant. It may then request rank
 * criteria for the first shop on the page. On page one, when onlyUpdate is false, it also requests
 * them for the current shop.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shopdata.ShopDto
import app.shop.model.ShopChain
import shop.ShopItemWrapper
import api.response.PagedResult
import ua.com.wl.dlp.domain.Result

internal class LoadShopsLambda4(
    private val interactor: ShopsInteractorImpl,
    private val query: String?,
    private val onlyUpdate: Boolean,
    private val setDefaultShop: Boolean,
    private val currentShop: Result<ShopChain>,
) : suspend (PagedResult<ShopItemWrapper<ShopDto>>?) -> Unit {
    /**
     * Processes a loaded page of shops and updates the current shop selection.
     */
    override suspend fun invoke(page: PagedResult<ShopItemWrapper<ShopDto>>?) {
        // A null page skips everything, including both rank-criteria requests.
        if (page == null) return
        interactor.shopsAssistant.processShopsResponse(page, query, onlyUpdate)
        if (setDefaultShop) {
            // An empty page leaves the default shop unset.
            page.items.firstOrNull()?.let { interactor.fetchRankCriteria(it.shop.id) }
        }
        // Both branches can run for the same page, so fetchRankCriteria may be called twice.
        if ((page.pageNumber == 1) && !onlyUpdate) {
            // The id is null when currentShop yields no value or its shopId is null.
            val id = (currentShop.getOrNull())?.shopId
            interactor.fetchRankCriteria(id)
        }
    }
}

/*
 * Looks up the stored copy of a shop by its id through shopDao and returns whatever findById
 * gives, which may be null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.shop.model.Shop

private class UpdateShopLookup(
    private val interactor: ShopsInteractorImpl,
    private val shop: Shop,
) : suspend () -> Shop? {
    override suspend operator fun invoke(): Shop? = interactor.shopDao.findById(shop.id)
}

/*
 * Updates a stored shop only when the DAO reports that it exists, running updateShop through
 * callUpdate with requireChanges set to false.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.shop.model.Shop

internal class UpdateShopBlock(
    private val interactor: ShopsInteractorImpl,
    private val shop: Shop,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        interactor.callExists(check = {
            interactor.shopDao.existsShop(shop.id) == true
        }) {
            interactor.callUpdate(requireChanges = false) {
                interactor.shopDao.updateShop(shop)
            }
        }
    }
}

/*
 * Builds the PagingSource of shops used for paging by picking one of four shopDao queries. The
 * choice depends on whether a city and a search query are given, and chainId and isPending are
 * passed to every branch.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import app.shop.model.Shop

internal class ShopsPagingDataLambda(
    private val cityId: Int?,
    private val query: String?,
    private val interactor: ShopsInteractorImpl,
    private val chainId: Int?,
    private val isPending: Boolean,
) : () -> PagingSource<Int, Shop> {
    override fun invoke(): PagingSource<Int, Shop> {
        // cityId chooses city-scoped versus unscoped queries, and query chooses search versus
        // plain listing. For example, cityId 5 with a null query calls getShopsByCity(5, chainId,
        // isPending).
        return when (cityId) {
            null -> {
                // Only a null query picks the plain listing, and any non-null query goes to
                // search.
                when (query) {
                    null -> interactor.shopDao.getShops(
                        chainId,
                        isPending
                    )
                    else -> interactor.shopDao.searchShops(
                        chainId,
                        isPending,
                        query
                    )
                }
            }
            else -> {
                when (query) {
                    null -> interactor.shopDao.getShopsByCity(
                        cityId,
                        chainId,
                        isPending
                    )
                    else -> interactor.shopDao.searchShopsInCity(
                        cityId,
                        chainId,
                        isPending,
                        query
                    )
                }
            }
        }
    }
}

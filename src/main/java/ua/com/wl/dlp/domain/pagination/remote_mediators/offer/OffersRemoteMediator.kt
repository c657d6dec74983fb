/*
 * Fixes the mediator's types for offer lists: pages arrive as a PagedResult of network Offer, and
 * the paged items are the shop Offer type. By default there is no upper page bound and the
 * database cache is off.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import app.offer.Offer as ShopOffer
import offer.Offer
import api.response.PagedResult
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig

abstract class OffersRemoteMediator(
    initialPage: Int,
    maxPage: Int = -1,
    cacheConfig: CacheConfig = CacheConfig(false)
) : AbsRemoteMediator<PagedResult<Offer>, Offer, ShopOffer>(
    initialPage = initialPage,
    maxPage = maxPage,
    cacheConfig = cacheConfig
)

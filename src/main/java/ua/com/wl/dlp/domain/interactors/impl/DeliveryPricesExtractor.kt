/*
 * Turns a nullable page of delivery prices into its items; a null page yields null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shop.DeliveryPriceInfo
import api.response.PagedResult

internal object DeliveryPricesExtractor : (PagedResult<DeliveryPriceInfo>?) -> List<DeliveryPriceInfo>? {
    override fun invoke(page: PagedResult<DeliveryPriceInfo>?): List<DeliveryPriceInfo>? {
        return page?.items
    }
}

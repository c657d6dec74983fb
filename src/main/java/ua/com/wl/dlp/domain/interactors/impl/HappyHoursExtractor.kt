/*
 * Maps a nullable page of happy hours to its items, or null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shop.HappyHour
import api.response.PagedResult

internal object HappyHoursExtractor : (PagedResult<HappyHour>?) -> List<HappyHour>? {
    override fun invoke(page: PagedResult<HappyHour>?): List<HappyHour>? {
        return page?.items
    }
}

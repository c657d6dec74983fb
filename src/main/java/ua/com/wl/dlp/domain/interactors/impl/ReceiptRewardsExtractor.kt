/*
 * Maps a nullable page of receipt rewards to its item list; a null page gives null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shop.ReceiptReward
import api.response.PagedResult

internal object ReceiptRewardsExtractor : (PagedResult<ReceiptReward>?) -> List<ReceiptReward>? {
    override fun invoke(page: PagedResult<ReceiptReward>?): List<ReceiptReward>? {
        return page?.items
    }
}

package ua.com.wl.dlp.domain.interactors.impl

import api.response.PagedResult
import rank.RankResponse
import ua.com.wl.dlp.domain.Result

internal object CurrentRankSelector :
    (PagedResult<RankResponse>?) -> Result<Pair<RankResponse?, RankResponse?>> {
    override fun invoke(found: PagedResult<RankResponse>?): Result<Pair<RankResponse?, RankResponse?>> {
        // The pair is (current, next); both are null when no ranks are found.
        val nextRank = found?.items?.firstOrNull { it.isNext }
        // Without a rank marked as current, the next rank stands in for it
        return Result.Success(
            (found?.items?.firstOrNull { it.isCurrent } ?: nextRank) to nextRank
        )
    }
}

/*
 * Flags the next rank and the ranks below the current one, then returns the page sorted by pid.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.PagedResult
import rank.RankResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.ApiException

internal suspend fun loadRanksResult(ranks: PagedResult<RankResponse>?): Result<PagedResult<RankResponse>> {
    // A null page or null item list yields a failure carrying an ApiException.
    val ranksSourceList = ranks?.items ?: return Result.Failure(
        throwable = ApiException()
    )

    // The next rank is looked up in priority order
    val nextRankPriority = ranksSourceList.sortedBy { it.pid }.firstOrNull { it.isNext }?.pid ?: -1
    // A pid of -1 or less counts as no next rank, so nothing is expanded.
    if (nextRankPriority > -1) {
        ranksSourceList.forEach {
            if (it.pid == nextRankPriority) it.isExpanded = true
        }
    }

    val currentRankPriority = ranksSourceList.firstOrNull { it.isCurrent }?.pid ?: -1
    // For example, a current pid of 3 checks pids 1 and 2 but not 3 itself.
    if (currentRankPriority > -1) {
        ranksSourceList.forEach {
            if (it.pid < currentRankPriority) it.isChecked = true
        }
    }

    val ranksList = withContext(Dispatchers.Default) {
        ranksSourceList.sortedBy { it.pid }
    }
    return Result.Success(ranks.withItems(ranksList))
}

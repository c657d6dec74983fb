/*
 * Keeps only the current rank from a (current, next) pair; a null pair yields null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import rank.RankResponse

internal object CurrentRankPicker :
    (Pair<RankResponse?, RankResponse?>?) -> RankResponse? {
    override fun invoke(rank: Pair<RankResponse?, RankResponse?>?): RankResponse? {
        return rank?.first
    }
}

/*
 * Forwards a (current, next) rank pair to the interactor's rankAssistant. The next rank's
 * selection-criteria DTO is turned into a RankSelectionCriteria built from each criterion's
 * current and required values. Whether a next rank exists decides if the current rank counts as
 * final.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.rank2.RankSelectionCriteriaDto
import app.rank3.RankSelectionCriteria
import rank.RankResponse

internal class CurrentRankUpdater(
    private val consumerInteractor: ConsumerInteractorImpl
) : suspend (Pair<RankResponse?, RankResponse?>?) -> Unit {

    override suspend fun invoke(rank: Pair<RankResponse?, RankResponse?>?) {
        val currentRank = rank?.first
        val upComingRank = rank?.second
        // A null pair or a missing second element marks the rank as final and passes null
        // criteria; e.g. (gold, null) reports gold as final with no next-rank criteria.
        consumerInteractor.rankAssistant.processRankResponse(
            isFinalRank = upComingRank == null,
            rankResponse = currentRank,
            nextRankCriteria = rankSelectionCriteria(upComingRank?.selectionCriteria)
        )
    }

    /**
     * Flattens ten optional criteria into twenty positional arguments, current value then required
     * value for each; a missing criterion gives two nulls.
     */
    private fun rankSelectionCriteria(selectionCriteria: RankSelectionCriteriaDto?): RankSelectionCriteria? {
        return selectionCriteria?.run {
            RankSelectionCriteria(
                daysRegistered?.currentValue,
                daysRegistered?.requiredValue,
                profileDataFilled?.currentValue,
                profileDataFilled?.requiredValue,
                sharingCount?.currentValue,
                sharingCount?.requiredValue,
                commentsCount?.currentValue,
                commentsCount?.requiredValue,
                referralCount?.currentValue,
                referralCount?.requiredValue,
                paymentsCount?.currentValue,
                paymentsCount?.requiredValue,
                spentMoney?.currentValue,
                spentMoney?.requiredValue,
                spentBonuses?.currentValue,
                spentBonuses?.requiredValue,
                collectedBonuses?.currentValue,
                collectedBonuses?.requiredValue,
                collectedCashBack?.currentValue,
                collectedCashBack?.requiredValue
            )
        }
    }
}

/*
 * Converts an optional rank response into a stored Rank, or clears the stored data when there is
 * no response, inside one Room transaction. It then reports the outcome through a caller-supplied
 * callback. The previously stored rank is read before the write, so the new rank id can be
 * compared with it. A null response emits NoRankEvent, a changed id emits RankEvent, and an
 * unchanged id emits nothing.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import app.shop.dao.CityShopDao as RankDao
import rank.RankResponse
import app.event.UserEvent
import app.rank.Rank
import app.rank3.RankPermissions
import app.rank3.RankSelectionCriteria
import ua.com.wl.dlp.data.db.UployalDatabase

class RankAssistant(
        private val database: UployalDatabase,
        private val criteriaCallback: suspend (UserEvent.RankBaseEvent) -> Unit
) {
    /**
     * Rank storage goes through the database's orderDao, which the import alias types as RankDao.
     */
    private val UployalDatabase.rankDao: RankDao
        get() = orderDao

    suspend fun processRankResponse(
            isFinalRank: Boolean,
            rankResponse: RankResponse?,
            nextRankCriteria: RankSelectionCriteria?
    ) {
        // The callback is invoked inside this transaction, so it runs before the transaction
        // commits.
        database.withTransaction {
            val mappedRank = rankResponse?.let {
                // Next-rank criteria are kept only for a non-final rank; when isFinalRank is true
                // they are dropped even if given.
                val rankCriteria = if (!isFinalRank) nextRankCriteria else null
                with(rankResponse) {
                    Rank(
                        rankId = id,
                        parentId = pid,
                        name = name,
                        about = about,
                        iconUrl = iconUrl,
                        colorHex = colorHex,
                        isNext = isNext,
                        isCurrent = isCurrent,
                        isPrevious = isPrevious,
                        isReached = isChecked,
                        permissions = with(permissions) {
                            RankPermissions(
                                cashBackPercentage = cashBackPercentage,
                                isBookingAllowed = isBookingAllowed,
                                isPreOrderAllowed = isPreOrderAllowed,
                                isOfferViewAllowed = isOfferViewAllowed,
                                isOfferSharingAllowed = isOfferSharingAllowed,
                                isArticleSharingAllowed = isArticleSharingAllowed
                            )
                        },
                        nextRankCriteria = rankCriteria
                    )
                }
            }
            // Read before the write below, so it holds the previous rank.
            val oldRank = database.rankDao.getCity()

            // A null mappedRank means rankResponse was null.
            if (mappedRank == null) {
                database.rankDao.clearCitiesChainsShops()
            } else {
                database.rankDao.insertCity(mappedRank)
            }

            when {
                mappedRank == null -> criteriaCallback(UserEvent.RankBaseEvent.NoRankEvent)
                // With no stored rank, oldRank?.rankId is null, so any non-null rankId counts as a
                // change and fires RankEvent.
                mappedRank.rankId != oldRank?.rankId -> {
                    val currentRankId = mappedRank.rankId
                    criteriaCallback(UserEvent.RankBaseEvent.RankEvent(currentRankId))
                }
            }
        }
    }
}

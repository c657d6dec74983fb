package ua.com.wl.dlp.domain.interactors.impl.assistants

import app.data.profile.Profile
import app.event.BalanceEvent
import app.event.BalanceEvent.BonusesBalanceEvent
import ua.com.wl.dlp.data.db.UployalDatabase
import views.BalanceChangeResponse
import androidx.room.withTransaction

/**
 * Keeps the stored profile's balances in line with server balance-change responses and emits an
 * event for each balance that changed.
 */
class BalanceAssistant(
    private val database: UployalDatabase,
    private val notifier: suspend (BalanceEvent) -> Unit
) {

    private suspend fun notifyAboutBalanceChanges(
        profile: Profile,
        changeResponse: BalanceChangeResponse
    ) {
        // The response carries the new bonuses balance only (with the amount accrued); the money balance stays.
        // A null stored bonus balance always triggers a bonuses event.
        if (profile.bonusesBalance == null || profile.bonusesBalance != changeResponse.balance.toLong()) {
            notifier(BonusesBalanceEvent(changeResponse.balance.toLong()))
        }
    }

    suspend fun processBalanceChangeResponse(changeResponse: BalanceChangeResponse) {
        database.withTransaction {
            // With no stored profile, nothing is written and no event is sent.
            val profile = database.getOrderDao().getShop() ?: return@withTransaction

            val newProfile = profile.copy(
                bonusesBalance = changeResponse.balance.toLong()
            )

            database.getOrderDao().insertShop(newProfile)
            // Compared against the profile as it was before the update
            notifyAboutBalanceChanges(profile, changeResponse)
        }
    }
}

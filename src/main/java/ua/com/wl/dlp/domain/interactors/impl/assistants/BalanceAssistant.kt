package ua.com.wl.dlp.domain.interactors.impl.assistants

import app.data.profile.Profile
import app.event.BalanceEvent
import app.event.BalanceEvent.BonusesBalanceEvent
import app.event.BalanceEvent.MoneyBalanceEvent
import ua.com.wl.dlp.data.db.UployalDatabase
import balance.BalanceChangeResponse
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
        if (profile.moneyBalance != changeResponse.moneyBalance) {
            notifier(MoneyBalanceEvent(changeResponse.moneyBalance))
        }
        // A null stored bonus balance always triggers a bonuses event, even when the response
        // value is also null.
        if (profile.bonusesBalance == null || profile.bonusesBalance != changeResponse.bonusesBalance) {
            notifier(BonusesBalanceEvent(changeResponse.bonusesBalance))
        }
    }

    suspend fun processBalanceChangeResponse(changeResponse: BalanceChangeResponse) {
        database.withTransaction {
            // With no stored profile, nothing is written and no event is sent.
            val profile = database.getOrderDao().getShop() ?: return@withTransaction

            val newProfile = profile.copy(
                moneyBalance = changeResponse.moneyBalance,
                bonusesBalance = changeResponse.bonusesBalance
            )

            database.getOrderDao().insertShop(newProfile)
            // Compared against the profile as it was before the update
            notifyAboutBalanceChanges(profile, changeResponse)
        }
    }
}

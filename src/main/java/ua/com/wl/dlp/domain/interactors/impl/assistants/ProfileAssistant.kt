/*
 * Keeps the profile stored through the profile DAO in step with three kinds of server response,
 * and emits an event for each field that changed. Each process method runs inside one Room
 * transaction. It reads the stored profile, builds the new one, writes it back and then compares
 * new against old. The emitter is called inside that transaction, after the write. Profile
 * responses rebuild every field except the QR code. Invite and QR responses copy the stored
 * profile with only two fields replaced.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import consumer.InviteResponse
import app.shop.dao.CityShopDao
import app.data.profile.Profile
import app.event.BalanceEvent
import app.event.EventType
import app.event.NotificationEvent
import app.event.UserEvent
import api.mappers.toCity
import app.profile.ProfileResponse
import app.profile.QrCodeResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

internal class ProfileAssistant(
        private val database: UployalDatabase,
        private val eventEmitter: suspend (EventType) -> Unit
    ) {

    /**
     * Every profile read and write in this class goes through this DAO, fetched from the database
     * on each access.
     */
    private val profileDao: CityShopDao get() = database.orderDao

    /**
     * With no old profile, each field that is non-null in the new profile emits an event, and null
     * fields emit nothing. The three name fields are checked separately. Changing both the first
     * and the family name therefore emits two identical NameEvents, each carrying the full name.
     * There is no check on isBlocked.
     */
    private suspend fun notifyAboutProfileChanges(newProfile: Profile, oldProfile: Profile?) {
        if (newProfile.firstName != oldProfile?.firstName) {
            eventEmitter(UserEvent.ProfileEvent.NameEvent(newProfile.fullName))
        }
        if (newProfile.patronymic != oldProfile?.patronymic) {
            eventEmitter(UserEvent.ProfileEvent.NameEvent(newProfile.fullName))
        }
        if (newProfile.familyName != oldProfile?.familyName) {
            eventEmitter(UserEvent.ProfileEvent.NameEvent(newProfile.fullName))
        }
        if (newProfile.email != oldProfile?.email) {
            eventEmitter(UserEvent.ProfileEvent.EmailEvent(newProfile.email))
        }
        if (newProfile.phone != oldProfile?.phone) {
            eventEmitter(UserEvent.ProfileEvent.PhoneEvent(newProfile.phone))
        }
        if (newProfile.cityId != oldProfile?.cityId) {
            eventEmitter(UserEvent.ProfileEvent.CityEvent(newProfile.cityId))
        }
        if (newProfile.moneyBalance != oldProfile?.moneyBalance) {
            eventEmitter(BalanceEvent.MoneyBalanceEvent(newProfile.moneyBalance))
        }
        if (newProfile.bonusesBalance != oldProfile?.bonusesBalance) {
            eventEmitter(BalanceEvent.BonusesBalanceEvent(newProfile.bonusesBalance))
        }
        if (newProfile.qrCode != oldProfile?.qrCode) {
            eventEmitter(UserEvent.ProfileEvent.QrCodeEvent(newProfile.qrCode))
        }
        if (newProfile.inviteCode != oldProfile?.inviteCode) {
            eventEmitter(UserEvent.ProfileEvent.InviteCodeEvent(newProfile.inviteCode))
        }
        if (newProfile.referralCode != oldProfile?.referralCode) {
            eventEmitter(UserEvent.ProfileEvent.ReferralCodeEvent(newProfile.referralCode))
        }
        if (newProfile.unreadNotificationsCount != oldProfile?.unreadNotificationsCount) {
            eventEmitter(NotificationEvent.NotificationsCounterEvent(newProfile.unreadNotificationsCount))
        }
    }

    /**
     * Without a stored profile this returns without writing or emitting. Since the copy replaces
     * only two fields, only the bonuses balance and invite code events can fire.
     */
    suspend fun processInviteResponse(inviteResponse: InviteResponse) {
        database.withTransaction {
            val oldProfile = profileDao.getShop() ?: return@withTransaction
            val newProfile = oldProfile.copy(
                bonusesBalance = inviteResponse.balance,
                inviteCode = inviteResponse.inviteCode
            )
            profileDao.insertShop(newProfile)
            notifyAboutProfileChanges(newProfile, oldProfile)
        }
    }

    suspend fun processProfileResponse(profileResponse: ProfileResponse) {
        database.withTransaction {
            // This may be null on first load. In that case the QR code below stays null and every
            // non-null field emits an event.
            val oldProfile = profileDao.getShop()
            val cityResponse = profileResponse.city
            val newProfile = Profile(
                firstName = profileResponse.firstName,
                patronymic = profileResponse.patronymic,
                familyName = profileResponse.familyName,
                email = profileResponse.email,
                phone = profileResponse.phone,
                cityId = cityResponse?.id,
                cityName = cityResponse?.name,
                address = profileResponse.address,
                birthDate = profileResponse.birthDate,
                gender = profileResponse.gender?.let { Gender.valueOf(it.name) },
                isMarried = profileResponse.isMarried,
                comment = profileResponse.comment,
                language = profileResponse.language,
                timezone = profileResponse.timezone,
                moneyBalance = profileResponse.moneyBalance,
                bonusesBalance = profileResponse.bonusesBalance,
                qrCode = oldProfile?.qrCode, // the stored qr code is kept
                inviteCode = profileResponse.inviteCode,
                referralCode = profileResponse.referralCode,
                unreadNotificationsCount = profileResponse.unreadNotificationsCount.coerceAtLeast(0)
            )
            profileDao.insertShop(newProfile)
            // The city tables are touched only when the city id changed and the response carries a
            // city. Losing the city stores a null id but leaves the city tables as they were.
            if (newProfile.cityId != oldProfile?.cityId) {
                if (cityResponse != null) {
                    val city = cityResponse.toCity(true)
                    if (database.offerDao.existsCityById(city.id)) {
                        database.offerDao.insertCity(city)
                    } else {
                        database.offerDao.insertCity(city)
                    }
                    // This runs after the insert so that the city just stored exists when the
                    // others are updated against its id.
                    database.offerDao.makeOtherCitesInactive(city.id)
                }
            }
            // This is called last so listeners are notified only after the new profile is written.
            notifyAboutProfileChanges(newProfile, oldProfile)
        }
    }

    /**
     * Only isBlocked and qrCode change here. Because notifyAboutProfileChanges ignores isBlocked,
     * a block status change on its own emits no event.
     */
    suspend fun processQrCodeResponse(qrCodeResponse: QrCodeResponse) {
        database.withTransaction {
            val oldProfile = profileDao.getShop() ?: return@withTransaction
            val newProfile = oldProfile.copy(
                isBlocked = qrCodeResponse.isConsumerBlocked,
                qrCode = qrCodeResponse.qrCode
            )
            profileDao.insertShop(newProfile)
            notifyAboutProfileChanges(newProfile, oldProfile)
        }
    }

}

/*
 * Holds a consumer profile as nullable fields with null defaults, so a copy can be built from any
 * subset of values; only uuid is non-null and defaults to 0. fullName is derived from the three
 * name parts on every read.
 */
package app.data.profile

import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

data class Profile(
    val uuid: Int = 0,
    val isBlocked: Boolean? = null,
    val firstName: String? = null,
    val patronymic: String? = null,
    val familyName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val cityId: Int? = null,
    val cityName: String? = null,
    val address: String? = null,
    val birthDate: String? = null,
    val gender: Gender? = null,
    val isMarried: Boolean? = null,
    val comment: String? = null,
    val language: String? = null,
    val timezone: String? = null,
    val moneyBalance: String? = null,
    val bonusesBalance: Long? = null,
    val qrCode: String? = null,
    val inviteCode: String? = null,
    val referralCode: String? = null,
    val unreadNotificationsCount: Int? = null,
) {
    val fullName: String
        get() {
            val sb = StringBuilder()
            if (!firstName.isNullOrEmpty()) {
                sb.append(" ")
                sb.append(firstName)
            }
            if (!patronymic.isNullOrEmpty()) {
                sb.append(" ")
                sb.append(patronymic)
            }
            if (!familyName.isNullOrEmpty()) {
                sb.append(" ")
                sb.append(familyName)
            }
            // Each present part was prefixed with a space, so trim drops the leading one:
            // firstName "Ann", null patronymic and familyName "Lee" give " Ann Lee", then "Ann
            // Lee"; all parts empty give "".
            return sb.toString().trim()
        }
}

/*
 * Holds a consumer profile that Gson fills from JSON, with each snake_case key mapped onto a field
 * through the aliased SerializedName annotation. The nested city, gender and balance_changes
 * entries become City, Gender and TransactionModel values.
 */
package app.profile

import com.google.gson.annotations.SerializedName as b_2
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender as GenderEnum
import app.mapping.TransactionModel
import ua.com.wl.dlp.data.db.entities.shop.City

/**
 * Only city, gender and isMarried are declared nullable. The money balance is kept as a String,
 * while the bonus balance arrives as a Long.
 */
data class ProfileResponse(

    @b_2("first_name")
    val firstName: String,

    @b_2("patronymic")
    val patronymic: String,

    @b_2("last_name")
    val familyName: String,

    @b_2("email")
    val email: String,

    @b_2("mobile_phone")
    val phone: String,

    @b_2("city")
    val city: City?,

    @b_2("address")
    val address: String,

    @b_2("birth_date")
    val birthDate: String,

    @b_2("gender")
    val gender: GenderEnum?,

    @b_2("is_married")
    val isMarried: Boolean?,

    @b_2("comment")
    val comment: String,

    @b_2("language")
    val language: String,

    @b_2("timezone")
    val timezone: String,

    @b_2("balance_money")
    val moneyBalance: String,

    @b_2("balance")
    val bonusesBalance: Long,

    @b_2("invite_code")
    val inviteCode: String,

    @b_2("referral_code")
    val referralCode: String,

    @b_2("notification_token")
    val notificationToken: String,

    @b_2("notification_unread")
    val unreadNotificationsCount: Int,

    @b_2("balance_changes")
    val profileOperations: List<TransactionModel>
)

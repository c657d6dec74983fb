/*
 * Request body for a consumer profile, with each field mapped to a JSON key through Gson's
 * SerializedName. Ten fields come from the constructor, and four are declared in the body as null.
 * Equality, hashing and toString all cover the same fourteen fields. The nested builder holds
 * mutable values and fills in the notification token and the timezone when it is created.
 */
package profile.request

import functions.NoArgFunction
import com.google.gson.annotations.SerializedName as JsonKey
import java.util.TimeZone
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender as GenderEnum
import utils.ToastUtils

class ProfileRequest(
    @JsonKey("first_name") private val firstName: String?,
    @JsonKey("patronymic") private val patronymic: String?,
    @JsonKey("last_name") private val familyName: String?,
    @JsonKey("email") private val email: String?,
    @JsonKey("city") private val cityId: Int?,
    @JsonKey("birth_date") private val birthDate: String?,
    @JsonKey("gender") private val gender: GenderEnum?,
    @JsonKey("language") private val language: String?,
    @JsonKey("timezone") private val timezone: String?,
    @JsonKey("notification_token") private val notificationToken: String?
) {
    /**
     * Phone, address, isMarried and comment are not constructor parameters, so code built through
     * the constructor always leaves them null. Under Gson's default settings, null fields are left
     * out of the JSON.
     */
    @JsonKey("mobile_phone")
    private val phone: String? = null

    @JsonKey("address")
    private val address: String? = null

    @JsonKey("is_married")
    private val isMarried: Boolean? = null

    @JsonKey("comment")
    private val comment: String? = null

    /**
     * Fields are listed in JSON-body order, not constructor order, so phone sits between email and
     * cityId.
     */
    override fun toString(): String =
        "ProfileRequest(firstName=$firstName, patronymic=$patronymic, familyName=$familyName, email=$email, " +
            "phone=$phone, cityId=$cityId, address=$address, birthDate=$birthDate, gender=$gender, " +
            "isMarried=$isMarried, comment=$comment, language=$language, timezone=$timezone, " +
            "notificationToken=$notificationToken)"

    /**
     * Kotlin's != is null-safe, so two null fields count as equal. The first field that differs
     * returns false without checking the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileRequest) return false
        if (firstName != other.firstName) return false
        if (patronymic != other.patronymic) return false
        if (familyName != other.familyName) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (cityId != other.cityId) return false
        if (address != other.address) return false
        if (birthDate != other.birthDate) return false
        if (gender != other.gender) return false
        if (isMarried != other.isMarried) return false
        if (comment != other.comment) return false
        if (language != other.language) return false
        if (timezone != other.timezone) return false
        if (notificationToken != other.notificationToken) return false
        return true
    }

    /**
     * Each null field adds 0. An instance with every field null therefore hashes to 0. With only
     * firstName set to a hash h, the result is h times 31 to the thirteenth power, wrapping on Int
     * overflow. This uses the same fields as equals, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (patronymic?.hashCode() ?: 0)
        result = 31 * result + (familyName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (isMarried?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (notificationToken?.hashCode() ?: 0)
        return result
    }

    /**
     * The defaults are evaluated each time a builder is made without those arguments. The token
     * comes from ToastUtils.getNotificationToken(), and the timezone is the device's default zone
     * ID. Timezone is a val, so only the constructor can set it.
     */
    class ProfileRequestBuilder(
        var firstName: String? = null,
        var patronymic: String? = null,
        var familyName: String? = null,
        var email: String? = null,
        var cityId: Int? = null,
        var address: String? = null,
        var gender: GenderEnum? = null,
        var birthDate: String? = null,
        var notificationToken: String = ToastUtils.getNotificationToken(),
        val timezone: String = TimeZone.getDefault().id
    ) {

        /**
         * The supplier is invoked once, right away, and its result is stored. A later change in
         * what it would return does not reach the builder. A null result clears the field.
         */
        fun setFamilyName(familyName: NoArgFunction<String?>) {
            this.familyName = familyName.invoke()
        }

        fun setFirstName(firstName: NoArgFunction<String?>) {
            this.firstName = firstName.invoke()
        }
    }
}

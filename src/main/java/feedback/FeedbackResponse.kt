/*
 * Gson-mapped feedback payload pairing contact details and message with app and device info.
 */
package feedback

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each JsonKey sets the JSON name, so phone maps to mobile_phone.
 */
data class FeedbackResponse(
    @field:JsonKey("email") val email: String,
    @field:JsonKey("mobile_phone") val phone: String,
    @field:JsonKey("message") val message: String,
    @field:JsonKey("app_version") val appVersion: String,
    @field:JsonKey("mobile_phone_info") val deviceInfo: String,
)

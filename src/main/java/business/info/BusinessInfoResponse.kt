/*
 * Gson model of a business's contact details, links and nested feature permissions.
 */
package business.info

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Several names differ from their JSON keys, for example home_page becomes homePageUrl and
 * app_link becomes applicationLink.
 */
data class BusinessInfoResponse(
    @JsonKey("id") val id: Int,
    @JsonKey("phone") val phone: String?,
    @JsonKey("email") val email: String?,
    @JsonKey("address") val address: String?,
    @JsonKey("home_page") val homePageUrl: String?,
    @JsonKey("feedback_email") val feedbackEmail: String?,
    @JsonKey("app_link") val applicationLink: String?,
    @JsonKey("permission") val permission: BusinessInfoPermissions?
)

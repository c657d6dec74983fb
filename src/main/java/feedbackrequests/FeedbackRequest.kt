/*
 * A Gson-serialized feedback body with a private constructor, so an instance comes only from
 * build. build runs the caller's block on a fresh Builder and copies its four fields, and any
 * field the block leaves unset stays null.
 */
package feedbackrequests

import com.google.gson.annotations.SerializedName

/** A message to the business; built with FeedbackRequest.build { ... }. */
class FeedbackRequest private constructor(
    @SerializedName("mobile_phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("app_version") val appVersion: String?
) {
    class Builder {
        var phone: String? = null
        var email: String? = null
        var message: String? = null
        var appVersion: String? = null
    }

    companion object {
        fun build(block: Builder.() -> Unit): FeedbackRequest =
            Builder().apply(block).let { FeedbackRequest(it.phone, it.email, it.message, it.appVersion) }
    }
}

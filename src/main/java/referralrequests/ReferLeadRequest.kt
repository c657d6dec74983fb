package referralrequests

import com.google.gson.annotations.SerializedName

/** Activates the invite code of the consumer who referred this one. */
data class ReferLeadRequest(
    @SerializedName("code") val code: String
)

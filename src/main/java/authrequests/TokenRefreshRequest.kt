package authrequests

import com.google.gson.annotations.SerializedName

/** Sent to refresh (with the refresh token) and to verify (with the access token). */
data class TokenRefreshRequest(
    @SerializedName("token") val token: String?
)

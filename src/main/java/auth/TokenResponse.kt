/*
 * Holds token and refresh_token from JSON through Gson's SerializedName mapping.
 */
package auth

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String
)

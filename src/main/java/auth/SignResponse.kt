/*
 * Gson-mapped pair of token and refresh_token strings, both declared non-null.
 */
package auth

import com.google.gson.annotations.SerializedName

data class SignResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String
)

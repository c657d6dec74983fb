package authrequests

import com.google.gson.annotations.SerializedName

/** Trades a token of the previous API version for a current token pair. */
data class TokenMigrateRequest(
    @SerializedName("token") val token: String?
)

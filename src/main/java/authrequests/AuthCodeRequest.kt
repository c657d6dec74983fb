package authrequests

import com.google.gson.annotations.SerializedName

/** Asks the server to send a one-time sign-in code by SMS to the phone. */
data class AuthCodeRequest(
    @SerializedName("mobile_phone") val phone: String
)

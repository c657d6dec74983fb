package authrequests

import com.google.gson.annotations.SerializedName

/** Exchanges the phone and the SMS code for a token pair. */
data class SignInRequest(
    @SerializedName("mobile_phone") val phone: String,
    @SerializedName("code") val code: String
)

package authrequests

import com.google.gson.annotations.SerializedName

/** Checks whether a phone is registered and how the consumer signs in; phoneValid is the app's own check. */
data class AuthenticationRequest(
    @SerializedName("mobile_phone") val phone: String,
    @Transient val phoneValid: Boolean = true
)

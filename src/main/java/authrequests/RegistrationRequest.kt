package authrequests

import com.google.gson.annotations.SerializedName

/** Registers a new consumer with the SMS code; the loyalty barcode is null when no card is given. */
data class RegistrationRequest(
    @SerializedName("mobile_phone") val phoneNumber: String,
    @SerializedName("city") val cityId: Int?,
    @SerializedName("code") val smsCode: String,
    @SerializedName("barcode") val loyaltyBarcode: String?
)

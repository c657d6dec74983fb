package auth

import com.google.gson.annotations.SerializedName

/** Whether a loyalty card barcode is already registered to a consumer. */
data class BarcodeCheckResult(
    @SerializedName("barcode") val barcode: String,
    @SerializedName("is_registered") val isRegistered: Boolean
)

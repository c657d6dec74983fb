package authrequests

import com.google.gson.annotations.SerializedName

/** Checks whether a loyalty card barcode is already registered. */
data class BarcodeCheckRequest(
    @SerializedName("barcode") val barcode: String
)

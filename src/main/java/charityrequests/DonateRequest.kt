package charityrequests

import com.google.gson.annotations.SerializedName

/** The bonuses the consumer gives to a social project. */
data class DonateRequest(
    @SerializedName("amount") val amount: Long
)

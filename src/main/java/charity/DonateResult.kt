package charity

import com.google.gson.annotations.SerializedName

/** The outcome of a donation: the project's new total and the consumer's new balance. */
data class DonateResult(
    @SerializedName("collected") val collected: Double,
    @SerializedName("balance") val balance: Double
)

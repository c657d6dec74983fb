package charity

import com.google.gson.annotations.SerializedName

/** One social project in full. */
data class SocialProject(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("city") val cityId: Int?,
    @SerializedName("goal") val goal: Double?,
    @SerializedName("collected") val collected: Double?
)

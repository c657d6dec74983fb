package authrequests

import com.google.gson.annotations.SerializedName

/** Confirms the profile deletion with the code sent by requestProfileDeleteCode. */
data class DeleteProfileRequest(
    @SerializedName("code") val code: String
)

package authrequests

import com.google.gson.annotations.SerializedName

/** Body of the device registration call: the installed app version. */
data class AppVersionRequest(
    @SerializedName("app_version") val appVersion: String?
)

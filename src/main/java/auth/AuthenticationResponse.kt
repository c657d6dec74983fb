package auth

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum

/** Whether the phone belongs to a consumer, and the sign-in way (chosen, or the ones to choose from). */
data class AuthenticationResponse(
    @SerializedName("is_registered") val isRegistered: Boolean,
    @SerializedName("is_way_chosen") val isWayChosen: Boolean,
    @SerializedName("auth_way") val authWay: AuthWayEnum?
)

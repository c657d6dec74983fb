/*
 * Gson model of an invite reply: the consumer's balance and invite code.
 */
package consumer

import com.google.gson.annotations.SerializedName as JsonKey

data class InviteResponse (

    @JsonKey("consumer_balance")
    val balance: Long,

    @JsonKey("invite_code")
    val inviteCode: String

)

/*
 * Gson model of a referred consumer's id and optional name parts; color, keyed by its own field
 * name, is 0 when absent.
 */
package consumer

import com.google.gson.annotations.SerializedName as JsonKey

data class ConsumerReferralsResponse (

    @JsonKey("id")
    val id: Int,

    @JsonKey("first_name")
    val firstName: String?,

    @JsonKey("last_name")
    val lastName: String?,

    @JsonKey("patronymic")
    val patronymic: String?,

    @JsonKey("full_name")
    val fullName: String?,

    val color: Int = 0
)

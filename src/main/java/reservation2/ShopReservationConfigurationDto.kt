/*
 * Gson fills reservation limits from snake_case JSON keys. Every field is nullable with a null
 * default, so an absent key stays null.
 */
package reservation2

import com.google.gson.annotations.SerializedName as b_2

data class ShopReservationConfigurationDto(
    @field:b_2("min_guests_count") val minGuestsCount: Int? = null,
    @field:b_2("max_guests_count") val maxGuestsCount: Int? = null,
    @field:b_2("min_reservation_time") val minReservationTime: Int? = null,
    @field:b_2("fully_reserved") val fullyReserved: Boolean? = null
)

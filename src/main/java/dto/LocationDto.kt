/*
 * Gson reads the JSON keys lat and lng into latitude and longitude, kept as strings.
 */
package dto

import com.google.gson.annotations.SerializedName as b_2

data class LocationDto(
    @field:b_2("lat") val latitude: String,
    @field:b_2("lng") val longitude: String
)

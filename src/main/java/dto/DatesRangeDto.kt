/*
 * Gson maps the JSON keys lower and upper onto two string bounds, kept unparsed.
 */
package dto

import com.google.gson.annotations.SerializedName as b_2

data class DatesRangeDto(
    @field:b_2("lower") val lower: String,
    @field:b_2("upper") val upper: String
)

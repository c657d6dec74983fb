/*
 * Holds a city's id, name and timezone string, as parsed from JSON.
 */
package app.shop

import com.google.gson.annotations.SerializedName as b_2

data class ShopCityDto(

    @b_2("id")
    val id: Int,

    @b_2("name")
    val name: String,

    @b_2("timezone")
    val timezone: String

)

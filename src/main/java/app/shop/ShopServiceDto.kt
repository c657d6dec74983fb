/*
 * Holds a shop service's name and the URL of its thumbnail icon.
 */
package app.shop

import com.google.gson.annotations.SerializedName as b_2

data class ShopServiceDto(

    @b_2("name")
    val name: String,

    @b_2("thumb_icon")
    val thumbIconUrl: String

)

/*
 * Holds a shop chain's id and name, as parsed from JSON.
 */
package app.shop

import com.google.gson.annotations.SerializedName as b_2

data class ShopChainDto(

    @b_2("id")
    val id: Int,

    @b_2("name")
    val name: String

)

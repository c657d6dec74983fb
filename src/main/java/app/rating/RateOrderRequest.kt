/*
 * Gson request body for rating an order with an integer value and a comment.
 */
package app.rating

import com.google.gson.annotations.SerializedName as b_2

data class RateOrderRequest (
    @b_2("value") val value : Int,
    @b_2("comment") val comment : String
) {
    class Builder {
        var value : Int = 0
        var comment : String = ""
    }
}

/*
 * Converts OrderPromotion lists to and from JSON with the Gson from PageUrlParser.createGson(),
 * writing with the inherited arrayListType() and reading through an array.
 */
package app.data.converters

import app.json.types.ArrayListTypeToken
import app.util.net.PageUrlParser
import promotion.OrderPromotion

class GsonListConverter : ArrayListTypeToken<OrderPromotion>() {
    fun toJson(list: List<OrderPromotion>?): String? {
        // A null list and an empty list both yield null, never "[]".
        if (list.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.createGson().toJson(list, arrayListType())
    }

    fun fromJson(s: String?): List<OrderPromotion>? {
        if (s.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.createGson().fromJson(s, Array<OrderPromotion>::class.java).toList()
    }
}

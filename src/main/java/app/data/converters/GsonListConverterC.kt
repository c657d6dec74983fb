/*
 * Converts lists of GsonElementThree to and from JSON with the Gson from
 * PageUrlParser.createGson(), writing with the inherited arrayListType() and reading through an
 * array.
 */
package app.data.converters

import app.json.types.ArrayListTypeToken
import tradeitem.OrderTradeItem as GsonElementThree
import app.util.net.PageUrlParser

class GsonListConverterC : ArrayListTypeToken<GsonElementThree>() {
    fun toJson(list: List<GsonElementThree>?): String? {
        // An empty list reads back later as null, not as an empty list.
        if (list.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.createGson().toJson(list, arrayListType())
    }

    fun fromJson(s: String?): List<GsonElementThree>? {
        if (s.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.createGson().fromJson(s, Array<GsonElementThree>::class.java).toList()
    }
}

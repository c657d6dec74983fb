/*
 * Converts OrderProductItem lists to and from JSON with the Gson from PageUrlParser.createGson(),
 * writing with the inherited arrayListType() and reading through an array.
 */
package app.data.converters

import app.json.types.ArrayListTypeToken
import app.order.model.OrderProductItem
import app.util.net.PageUrlParser

class GsonListConverterB : ArrayListTypeToken<OrderProductItem>() {
    fun toJson(list: List<OrderProductItem>?): String? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.createGson().toJson(list, arrayListType())
    }

    fun fromJson(s: String?): List<OrderProductItem>? {
        // Null or empty input returns null without calling Gson.
        if (s.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.createGson().fromJson(s, Array<OrderProductItem>::class.java).toList()
    }
}

package app.data.converters

import tradeitem.OrderTradeItem as GsonElementThree
import parsing.gson

class GsonListConverterC {
    /**
     * Null and empty lists both serialize to null, so emptiness does not survive a round trip.
     */
    fun toJson(list: List<GsonElementThree>?): String? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return gson.toJson(list)
    }

    /**
     * Returns null for null or empty text; otherwise reads a JSON array of GsonElementThree.
     */
    fun fromJson(s: String?): List<GsonElementThree>? {
        if (s.isNullOrEmpty()) {
            return null
        }
        return gson.fromJson(s, Array<GsonElementThree>::class.java).toList()
    }
}

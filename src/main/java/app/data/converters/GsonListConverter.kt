package app.data.converters

import parsing.gson
import promotion.OrderPromotion

class GsonListConverter {
    /**
     * An empty list is stored as null, so reading it back gives null rather than an empty list.
     */
    fun toJson(list: List<OrderPromotion>?): String? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return gson.toJson(list)
    }

    /**
     * Null or empty input returns null; otherwise the JSON array is read as an array and copied
     * into a list.
     */
    fun fromJson(s: String?): List<OrderPromotion>? {
        if (s.isNullOrEmpty()) {
            return null
        }
        return gson.fromJson(s, Array<OrderPromotion>::class.java).toList()
    }
}

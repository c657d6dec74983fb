package app.data.converters

import app.json.types.ArrayListTypeToken
import element.GsonElementThree
import json.PageUrlParser

class GsonListConverterC : ArrayListTypeToken<GsonElementThree>() {
    /**
     * Null and empty lists both serialize to null, so emptiness does not survive a round trip.
     */
    fun toJson(list: List<GsonElementThree>?): String? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.gson().toJson(list, ArrayListTypeToken.arrayListType())
    }

    /**
     * Returns null for null or empty text; otherwise reads a JSON array of GsonElementThree.
     */
    fun fromJson(s: String?): List<GsonElementThree>? {
        if (s.isNullOrEmpty()) {
            return null
        }
        return PageUrlParser.gson().fromJson(s, Array<GsonElementThree>::class.java).toList()
    }
}

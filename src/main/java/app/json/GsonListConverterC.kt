/*
 * Converts JallaLiaDeliveryPrice lists to and from a JSON string for one Room column, using a Gson
 * from PageUrlParser in both directions.
 */
package app.json

import androidx.room.TypeConverter
import app.json.types.ArrayListTypeToken
import jallalia.JallaLiaDeliveryPrice
import app.util.net.PageUrlParser

/**
 * Room type converter storing a list of JallaLiaDeliveryPrice as one JSON column.
 */
class GsonListConverterC : ArrayListTypeToken<JallaLiaDeliveryPrice>() {

    @TypeConverter
    fun toJson(list: List<JallaLiaDeliveryPrice>?): String? {
        // A null list and an empty list both store as null, so an empty list read back comes out
        // as null.
        return if (list.isNullOrEmpty()) {
            null
        } else {
            PageUrlParser.createGson().toJson(list, arrayListType())
        }
    }

    @TypeConverter
    fun fromJson(data: String?): List<JallaLiaDeliveryPrice>? {
        return if (data == null || data.isEmpty()) {
            null
        } else {
            // Gson decodes into an array first, which is then copied into the returned mutable
            // list.
            val type = PageUrlParser.createGson().fromJson(data, Array<JallaLiaDeliveryPrice>::class.java)
            type.toMutableList()
        }
    }
}

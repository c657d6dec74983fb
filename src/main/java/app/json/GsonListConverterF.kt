/*
 * Stores a JallaLiaSchedule list in one Room column as JSON, encoded and decoded by a Gson that
 * PageUrlParser creates.
 */
package app.json

import androidx.room.TypeConverter
import app.json.types.ArrayListTypeToken
import jallalia.JallaLiaSchedule
import app.util.net.PageUrlParser

/**
 * Room type converter storing a list of JallaLiaSchedule as one JSON column.
 */
class GsonListConverterF : ArrayListTypeToken<JallaLiaSchedule>() {

    @TypeConverter
    fun toJson(list: List<JallaLiaSchedule>?): String? {
        // An empty list saves as null, the same as a null list, and reading null gives null rather
        // than an empty list.
        return if (list.isNullOrEmpty()) {
            null
        } else {
            PageUrlParser.createGson().toJson(list, arrayListType())
        }
    }

    @TypeConverter
    fun fromJson(data: String?): List<JallaLiaSchedule>? {
        return if (data == null || data.isEmpty()) {
            null
        } else {
            // Gson fills an array, and toMutableList turns it into the returned list.
            val type = PageUrlParser.createGson().fromJson(data, Array<JallaLiaSchedule>::class.java)
            type.toMutableList()
        }
    }
}

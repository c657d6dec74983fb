package preorderlistconverter

import androidx.room.TypeConverter
import parsing.gson
import jallalia.JallaLiaSchedule

/**
 * Room type converter for a shop's pre-order work schedule, kept as a JSON array in one TEXT column. An empty list
 * and null both map to a null column.
 */
class WorkScheduleConverter {
    @TypeConverter
    fun toJson(list: List<JallaLiaSchedule>?): String? = list?.takeIf { it.isNotEmpty() }?.let { gson.toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<JallaLiaSchedule>? = json?.takeIf { it.isNotEmpty() }
        ?.let { gson.fromJson(it, Array<JallaLiaSchedule>::class.java).toList() }
}

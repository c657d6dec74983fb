/*
 * Room calls toJson when writing and fromJson when reading; each call builds a fresh Gson from
 * PageUrlParser.
 */
package reservationconverter

import androidx.room.TypeConverter
import app.util.net.PageUrlParser
import reservation.ShopReservationWorkSchedule

/**
 * Room type converter for a shop's reservation work schedule, kept as a JSON array in one TEXT column. An empty list
 * and null both map to a null column.
 */
class ReservationConverter {
    /**
     * An empty list is stored as null, so it reads back as null, not as an empty list.
     */
    @TypeConverter
    fun toJson(list: List<ShopReservationWorkSchedule>?): String? = list?.takeIf { it.isNotEmpty() }?.let { PageUrlParser.createGson().toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<ShopReservationWorkSchedule>? = json?.takeIf { it.isNotEmpty() }
        ?.let { PageUrlParser.createGson().fromJson(it, Array<ShopReservationWorkSchedule>::class.java).toList() }
}

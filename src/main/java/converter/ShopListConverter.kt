package converter

import androidx.room.TypeConverter
import parsing.gson
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService

/**
 * An empty list and null both map to a null column, so reading back gives null, never an empty
 * list.
 */
class ShopListConverter {
    @TypeConverter
    fun toJson(list: List<ShopService>?) = list?.takeIf { it.isNotEmpty() }
        ?.let { gson.toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<ShopService>? = json?.takeIf { it.isNotEmpty() }
        ?.let { gson.fromJson(json, Array<ShopService>::class.java).toList() }
}

package preorderlistconverter

import androidx.room.TypeConverter
import parsing.gson
import jallalia.JallaLiaDeliveryPrice

/**
 * Room type converter for a shop's preorder delivery prices, kept as a JSON array in one TEXT column. An empty list
 * and null both map to a null column.
 */
class DeliveryPricesConverter {
    @TypeConverter
    fun toJson(list: List<JallaLiaDeliveryPrice>?): String? = list?.takeIf { it.isNotEmpty() }?.let { gson.toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<JallaLiaDeliveryPrice>? = json?.takeIf { it.isNotEmpty() }
        ?.let { gson.fromJson(it, Array<JallaLiaDeliveryPrice>::class.java).toList() }
}

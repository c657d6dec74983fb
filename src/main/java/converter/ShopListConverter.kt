/*
 * Room type converter that stores a ShopService list as a JSON array string and reads it back,
 * making a fresh Gson from PageUrlParser.createGson() on each call.
 */
package converter

import androidx.room.TypeConverter
import app.util.net.PageUrlParser
import app.json.types.ArrayListTypeToken
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService

class ShopListConverter : ArrayListTypeToken<ShopService>() {
    /**
     * An empty list is stored as null, so it reads back as null and not as an empty list.
     */
    @TypeConverter
    fun toJson(list: List<ShopService>?) = list?.takeIf { it.isNotEmpty() }
        ?.let { PageUrlParser.createGson().toJson(it, arrayListType()) }

    /**
     * Null or empty text gives null; otherwise the JSON array is parsed into an array, then copied
     * into a list.
     */
    @TypeConverter
    fun fromJson(json: String?): List<ShopService>? = json?.takeIf { it.isNotEmpty() }
        ?.let { PageUrlParser.createGson().fromJson(json, Array<ShopService>::class.java).toList() }
}

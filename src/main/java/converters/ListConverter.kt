/*
 * Converts string lists to a JSON TEXT column and back using Gson.
 */
package converters

import app.util.net.PageUrlParser

/**
 * Room type converter for a list of strings kept in one TEXT column as a JSON array (thumb_photo_urls,
 * title_loc_args, body_loc_args). An empty list and null both map to a null column.
 */
class ListConverter {
    companion object {
        /**
         * An empty list is stored as null, so it reads back as null rather than empty.
         */
        @JvmStatic
        fun fromList(list: List<String>?): String? = list?.takeIf { it.isNotEmpty() }?.let { PageUrlParser.createGson().toJson(it) }

        /**
         * An empty column also reads as null, and malformed JSON throws from Gson.
         */
        @JvmStatic
        fun toList(json: String?): List<String>? = json?.takeIf { it.isNotEmpty() }
            ?.let { PageUrlParser.createGson().fromJson(it, Array<String>::class.java).toList() }
    }
}

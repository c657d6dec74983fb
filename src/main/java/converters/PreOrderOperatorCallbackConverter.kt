/*
 * Maps a stored name back to its PreOrderOperatorCallback constant for Room.
 */
package converters

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback

/**
 * Room type converter: the column holds the PreOrderOperatorCallback constant's name (the adapters bind name()).
 */
class PreOrderOperatorCallbackConverter {
    companion object {
        /**
         * Null passes through as null; a name with no matching constant throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun fromString(name: String?): PreOrderOperatorCallback? = name?.let { PreOrderOperatorCallback.valueOf(it) }
    }
}

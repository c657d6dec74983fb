/*
 * Restores a PromotionType from its stored name for Room.
 */
package converters

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/**
 * Room type converter: the column holds the PromotionType constant's name (the adapters bind name()).
 */
class PromotionTypeConverter {
    companion object {
        /**
         * Null gives null; an unknown name throws IllegalArgumentException from valueOf.
         */
        @JvmStatic
        fun fromString(name: String?): PromotionType? = name?.let { PromotionType.valueOf(it) }
    }
}

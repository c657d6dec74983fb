/*
 * Turns the stored name back into its PreOrderDeliveryType for Room.
 */
package converters

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType

/**
 * Room type converter: the column holds the PreOrderDeliveryType constant's name (the adapters bind name()).
 */
class PreOrderDeliveryTypeConverter {
    companion object {
        /**
         * A null column gives null, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun fromString(name: String?): PreOrderDeliveryType? = name?.let { PreOrderDeliveryType.valueOf(it) }
    }
}

/*
 * Rebuilds the PreOrderPaymentMethod constant from its stored name for Room.
 */
package converters

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/**
 * Room type converter: the column holds the PreOrderPaymentMethod constant's name (the adapters bind name()).
 */
class PreOrderPaymentMethodConverter {
    companion object {
        /**
         * Null stays null, and a name matching no constant throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromString(name: String?): PreOrderPaymentMethod? = name?.let { PreOrderPaymentMethod.valueOf(it) }
    }
}

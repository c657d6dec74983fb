/*
 * Reads a stored constant name back into an OfferVariantType for Room.
 */
package converters

import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType

/**
 * Room type converter: the column holds the OfferVariantType constant's name (the adapters bind name()).
 */
class OfferVariantTypeConverter {
    companion object {
        /**
         * Null stays null; a name matching no constant throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromString(name: String?): OfferVariantType? = name?.let { OfferVariantType.valueOf(it) }
    }
}

/*
 * Marks an offer variant as a product or a trade item; getValue returns text equal to the constant
 * name.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.variety;

public enum OfferVariantType {
    PRODUCT("PRODUCT"),
    TRADE_ITEM("TRADE_ITEM");

    private final String value;

    OfferVariantType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

/*
 * Payment options for a pre-order: cash, card or online. getValue returns text equal to the
 * constant name.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order;

public enum PreOrderPaymentMethod {
    CASH("CASH"),
    CARD("CARD"),
    ONLINE("ONLINE");

    private final String value;

    PreOrderPaymentMethod(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

/*
 * How a pre-order reaches the customer: delivered, taken away, or served in place. getValue
 * returns the constant name.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order;

public enum PreOrderDeliveryType {
    DELIVERY("DELIVERY"),
    TAKEAWAY("TAKEAWAY"),
    IN_PLACE("IN_PLACE");

    private final String value;

    PreOrderDeliveryType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

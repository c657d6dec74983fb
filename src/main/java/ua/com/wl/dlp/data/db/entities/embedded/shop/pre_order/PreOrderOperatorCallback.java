/*
 * Whether a pre-order waits for an operator callback or needs none. getValue returns the name
 * text.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order;

public enum PreOrderOperatorCallback {
    WAITING("WAITING"),
    NOT_NEED("NOT_NEED");

    private final String value;

    PreOrderOperatorCallback(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

/*
 * Booking states, each holding a string equal to its name, so getValue and name() give the same
 * text.
 */
package ua.com.wl.dlp.data.db.entities.embedded.booking;

public enum BookingStatus {
    OPENED("OPENED"),
    CONFIRMED("CONFIRMED"),
    REJECTED("REJECTED"),
    REJECTED_BY_CONSUMER("REJECTED_BY_CONSUMER");

    private final String value;

    BookingStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

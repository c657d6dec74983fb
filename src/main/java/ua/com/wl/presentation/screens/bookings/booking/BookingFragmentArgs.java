/*
 * Reads the booking screen's arguments from a Bundle. table_reservation_id is required and to_home
 * defaults to false. Equality and hashing cover both fields, matching BookingAction, which writes
 * the same keys.
 */
package ua.com.wl.presentation.screens.bookings.booking;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.navigation.NavArgs;

public final class BookingFragmentArgs implements NavArgs {
    public final int tableReservationId;
    public final boolean toHome;

    public static final BookingFragmentArgs fromBundle(Bundle bundle) {
        // true when the bundle carries the argument
        if (!i_2.p("bundle", bundle, BookingFragmentArgs.class, "table_reservation_id")) {
            // Thrown before any value is read, so a bundle without the id never yields an args
            // object.
            throw new IllegalArgumentException("Required argument \"table_reservation_id\" is missing and does not have an android:defaultValue");
        }
        int tableReservationId = bundle.getInt("table_reservation_id");
        // to_home is checked with containsKey directly and treated as false when absent. A Bundle
        // holding only an id of 12 yields (12, false).
        boolean toHome = bundle.containsKey("to_home") ? bundle.getBoolean("to_home") : false;
        return new BookingFragmentArgs(tableReservationId, toHome);
    }

    public BookingFragmentArgs(int tableReservationId, boolean toHome) {
        this.tableReservationId = tableReservationId;
        this.toHome = toHome;
    }

    @Override
    public final String toString() {
        return "BookingFragmentArgs(tableReservationId="
                + this.tableReservationId
                + ", toHome="
                + this.toHome
                + ")";
    }

    @Override
    public final int hashCode() {
        // Same formula as BookingAction: id 7 with toHome false gives 7 * 31 + 0 = 217.
        int result = this.tableReservationId * 31;
        return result + (this.toHome ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingFragmentArgs)) {
            return false;
        }
        BookingFragmentArgs that = (BookingFragmentArgs) other;
        return this.tableReservationId == that.tableReservationId
                && this.toHome == that.toHome;
    }
}

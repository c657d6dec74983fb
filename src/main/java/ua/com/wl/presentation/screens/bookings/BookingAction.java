/*
 * Navigation action to the booking destination that packs a table reservation id and a toHome flag
 * into a Bundle. Navigation reads getActionId for the route and getArguments for the values.
 * BookingFragmentArgs.fromBundle unpacks those values under the same keys.
 */
package ua.com.wl.presentation.screens.bookings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class BookingAction implements NavDirections {
    public final int tableReservationId;
    public final boolean toHome;

    public BookingAction(int tableReservationId, boolean toHome) {
        this.tableReservationId = tableReservationId;
        this.toHome = toHome;
    }

    @Override
    public final String toString() {
        return "Booking(tableReservationId=" + this.tableReservationId + ", toHome=" + this.toHome + ")";
    }

    @Override
    public final int hashCode() {
        // Combines both fields. For id 5 with toHome true the hash is 5 * 31 + 1 = 156. Very large
        // ids wrap around in int arithmetic.
        int result = this.tableReservationId * 31;
        return result + (this.toHome ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingAction)) {
            return false;
        }
        BookingAction that = (BookingAction) other;
        return this.tableReservationId == that.tableReservationId && this.toHome == that.toHome;
    }

    @Override
    public final int getActionId() {
        return R.id.booking;
    }

    @Override
    public final Bundle getArguments() {
        Bundle arguments = new Bundle();
        // These keys must match the names BookingFragmentArgs reads. A new Bundle is built on
        // every call.
        arguments.putInt("table_reservation_id", this.tableReservationId);
        arguments.putBoolean("to_home", this.toHome);
        return arguments;
    }
}

package ua.com.wl.presentation.screens.bookings;

import booking.Booking;

import ua.com.wl.presentation.views.adapters.PagingItemAdapter;

/**
 * Paging adapter for Booking items; passes null to the base constructor.
 */
public final class BookingsAdapter extends PagingItemAdapter<Booking, Object> {
    protected BookingsAdapter() {
        super(null);
    }
}

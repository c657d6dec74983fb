/*
 * An ArticleAction subtype with one concrete default variant, BookingDefault.
 */
package ua.com.wl.presentation.screens.bookings.booking;

import paging.ArticleAction;

public abstract class BookingDestination extends ArticleAction {
    public static final class BookingDefault extends BookingDestination {
    }
}

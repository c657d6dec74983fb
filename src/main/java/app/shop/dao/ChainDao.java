package app.shop.dao;

import booking.Booking;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style DAO for bookings; insert takes a continuation and returns an Object result.
 */
public interface ChainDao {
    Object insert(Booking item, Continuation<? super Unit> continuation);
}

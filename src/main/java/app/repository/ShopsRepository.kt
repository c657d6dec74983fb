/*
 * Declares shop calls that chain: getShopChain yields the ShopChain that getShop and
 * observeBookingAvailability take. updateShop hands the shop back. All but the availability flow
 * suspend and wrap their value in Result.
 */
package app.repository

import app.shop.model.Shop
import app.shop.model.ShopChain
import booking.Booking
import booking.BookingRequest
import kotlinx.coroutines.flow.Flow
import reservation.ShopReservationConfiguration
import ua.com.wl.dlp.domain.Result

/**
 * The booking form's side of the shops: the current shop (its link to its city and chain) and the shop with the
 * booking parameters the form keeps on it, and the booking made there.
 */
interface ShopsRepository {
    suspend fun getShopChain(): Result<ShopChain>

    suspend fun getShop(shopChain: ShopChain): Result<Shop>

    /**
     * Returns the shop inside Result rather than Unit, so the caller gets it back.
     */
    suspend fun updateShop(shop: Shop): Result<Shop>

    /** Books a table; the booking made is stored at the top of the bookings list. */
    suspend fun createBooking(request: BookingRequest): Result<Booking?>

    /** The stored shop's reservation rules (guests, fully reserved), null while it takes no bookings. */
    fun observeBookingAvailability(shopChain: ShopChain): Flow<ShopReservationConfiguration?>
}

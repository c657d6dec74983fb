/*
 * Shop record for bookings that nests a BookingCity; every field defaults to null.
 */
package booking2

data class BookingShop(
    val id: Int? = null,
    val name: String? = null,
    val city: BookingCity? = null,
    val address: String? = null,
    val thumbLogoUrl: String? = null
)

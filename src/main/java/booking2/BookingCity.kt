/*
 * City record nested in BookingShop; every field is nullable and defaults to null.
 */
package booking2

data class BookingCity(
    val id: Int? = null,
    val name: String? = null,
    val timezone: String? = null
)

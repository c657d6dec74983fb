package reservation

/**
 * Shop information for reservation
 */
data class ShopReservationConfiguration(
    val minGuestsCount: Int? = null,
    val maxGuestsCount: Int? = null,
    val minReservationTime: Int? = null,
    val fullyReserved: Boolean? = null
)

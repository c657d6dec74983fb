package reservation

/**
 * Working hours of a shop for reservation on one week day
 */
data class ShopReservationWorkSchedule(
    val timeFrom: String,
    val timeUntil: String,
    val weekDay: Int
)
